package app.training.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.CoroutinesRoom$Companion$execute$$inlined$suspendCancellableCoroutine$lambda$1;
import androidx.room.CoroutinesRoom$Companion$execute$$inlined$suspendCancellableCoroutine$lambda$2;
import androidx.room.RoomDatabase;

import com.jalmezo.sport.data.api.response.MediaBeanTypeConverter;
import com.jalmezo.sport.data.api.response.TrainingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.m.a.b.x.h;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import q0.u.CoroutinesRoom;
import q0.u.EntityInsertionAdapter;
import q0.u.RoomSQLiteQuery;
import q0.u.SharedSQLiteStatement;
import q0.u.TransactionElement;
import q0.u.s.DBUtil;
import q0.w.a.SupportSQLiteStatement;

import y0.Unit;
import y0.g.Continuation;
import kotlin.jvm.internal.Intrinsics;

import z0.a.CancellableContinuationImpl;
import z0.a.s0_2;
import z0.a.z0_2;

/**
 * Room DAO for workout_list_repos. image_list is stored as text through MediaBeanTypeConverter in
 * both directions.
 */
public final class TrainingDaoImpl implements TrainingDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TrainingBean> __insertionAdapterOfTrainingBean;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final MediaBeanTypeConverter mediaConverter = new MediaBeanTypeConverter();

    @Override
    public Object getAll(Continuation<? super List<TrainingBean>> continuation) {
        try {
            // Ascending indexInSortResponse returns rows in the order they were saved from the
            // response.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workout_list_repos ORDER BY indexInSortResponse ASC", 0);
            CancellationSignal cancellationSignal = new CancellationSignal();
            RoomDatabase db = this.__db;
            Callable<List<TrainingBean>> callable = new Callable<List<TrainingBean>>() {
                @Override // java.util.concurrent.Callable
                public List<TrainingBean> call() throws Exception {
                    Cursor cursor = DBUtil.query(TrainingDaoImpl.this.__db, query, false, null);
                    ArrayList<TrainingBean> list;
                    try {
                        int indexOfIndexInSortResponse = AppCompatDelegateImpl.e.D(cursor, "indexInSortResponse");
                        int indexOfId = AppCompatDelegateImpl.e.D(cursor, "id");
                        int indexOfNumber = AppCompatDelegateImpl.e.D(cursor, "number");
                        int indexOfIndex = AppCompatDelegateImpl.e.D(cursor, "index");
                        int indexOfTrainingType = AppCompatDelegateImpl.e.D(cursor, "training_type");
                        int indexOfTitle = AppCompatDelegateImpl.e.D(cursor, "title");
                        int indexOfSubtitle = AppCompatDelegateImpl.e.D(cursor, "subtitle");
                        int indexOfImageList = AppCompatDelegateImpl.e.D(cursor, "image_list");
                        // Pre-sized to the row count so the list holds every row without growing.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(indexOfId);
                            int number = cursor.getInt(indexOfNumber);
                            int index = cursor.getInt(indexOfIndex);
                            // Nullable text columns map to null, not to an empty string.
                            String trainingType = cursor.isNull(indexOfTrainingType) ? null : cursor.getString(indexOfTrainingType);
                            String title = cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle);
                            String subtitle = cursor.isNull(indexOfSubtitle) ? null : cursor.getString(indexOfSubtitle);
                            String imageListText = cursor.isNull(indexOfImageList) ? null : cursor.getString(indexOfImageList);
                            // The stored text, possibly null, is decoded back into the image list.
                            List<String> imageList = TrainingDaoImpl.this.mediaConverter.stringToObjectList(imageListText);
                            TrainingBean trainingBean = new TrainingBean(id, number, index, trainingType, title, subtitle, imageList);
                            // indexInSortResponse is not a constructor argument, so it is set
                            // after construction.
                            trainingBean.setIndexInSortResponse(cursor.getInt(indexOfIndexInSortResponse));
                            list.add(trainingBean);
                        }
                    } finally {
                        // Runs even if reading a row throws, so the cursor is never left open.
                        cursor.close();
                        query.l();
                    }
                    return list;
                }
            };
            Object result;
            // Already inside a transaction on an open database: the query runs inline on the
            // current thread.
            if (db.isOpen() && db.inTransaction()) {
                result = callable.call();
            } else {
                // Run the query on the transaction's dispatcher if there is one, else on the query dispatcher.
                TransactionElement transactionElement = continuation.getContext().get(TransactionElement.d);
                y0.g.d context;
                if (transactionElement == null || (context = transactionElement.c) == null) {
                    context = AppCompatDelegateImpl.e.J(db);
                }
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(h.h1(continuation), 1);
                cancellable.z();
                z0_2 job = h.r1(s0_2.a, context, null,
                        new CoroutinesRoom$Companion$execute$$inlined$suspendCancellableCoroutine$lambda$1(cancellable, null, context,
                        callable, cancellationSignal), 2, null);
                cancellable.c(new CoroutinesRoom$Companion$execute$$inlined$suspendCancellableCoroutine$lambda$2(job, context, callable,
                        cancellationSignal));
                result = cancellable.t();
                // When suspended, the marker is returned as is and the list is delivered later
                // through the continuation.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    Intrinsics.checkNotNullParameter(continuation, "frame");
                }
            }
            return result;
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public TrainingDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfTrainingBean = new EntityInsertionAdapter<TrainingBean>(roomDatabase) {
            public String createQuery() {
                // OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
                // nullif turns an id of 0 into NULL.
                return "INSERT OR REPLACE INTO `workout_list_repos` (`indexInSortResponse`,`id`,`number`,`index`,`training_type`,`title`,`subtitle`,`image_list`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
            }

            // Bind positions 1 to 8 must follow the column order in createQuery exactly.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TrainingBean trainingBean) {
                supportSQLiteStatement.bindLong(1, (long) trainingBean.getIndexInSortResponse());
                supportSQLiteStatement.bindLong(2, trainingBean.getId());
                supportSQLiteStatement.bindLong(3, (long) trainingBean.getNumber());
                supportSQLiteStatement.bindLong(4, (long) trainingBean.getIndex());
                if (trainingBean.getTraining_type() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, trainingBean.getTraining_type());
                }
                if (trainingBean.getTitle() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, trainingBean.getTitle());
                }
                if (trainingBean.getSubtitle() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, trainingBean.getSubtitle());
                }
                // A null result from the converter is stored as SQL NULL.
                String objectListToString = TrainingDaoImpl.this.mediaConverter.objectListToString(trainingBean.getImage_list());
                if (objectListToString == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, objectListToString);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM workout_list_repos ";
            }
        };
    }

    @Override
    public Object insertAll(final List<TrainingBean> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // All rows share one transaction. If any insert throws, endTransaction runs
                // without setTransactionSuccessful and nothing is kept.
                TrainingDaoImpl.this.__db.beginTransaction();
                try {
                    EntityInsertionAdapter<TrainingBean> adapter = TrainingDaoImpl.this.__insertionAdapterOfTrainingBean;
                    // One statement is reused for every row and is released even on failure. An
                    // empty list commits an empty transaction.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        for (TrainingBean trainingBean : list) {
                            adapter.bind(statement, trainingBean);
                            statement.g0();
                        }
                    } finally {
                        adapter.release(statement);
                    }
                    TrainingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TrainingDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is acquired before the transaction and released only after
                // endTransaction.
                SupportSQLiteStatement acquire = TrainingDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                TrainingDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.m();
                    TrainingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TrainingDaoImpl.this.__db.endTransaction();
                    TrainingDaoImpl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
