/*
 * Suspend-style access to the stored training list: bulk insert, read all in sort order, and clear
 * all, each completing through a Kotlin continuation.
 */
package app.training.data;

import com.jalmezo.sport.data.api.response.TrainingBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TrainingDao {
    Object insertAll(List<TrainingBean> list, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<TrainingBean>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
