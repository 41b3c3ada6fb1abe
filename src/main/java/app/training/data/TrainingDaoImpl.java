/*
 * Room implementation of TrainingDao over the workout_list_repos table. The constructor builds the
 * write statements once: an INSERT OR REPLACE adapter and a shared DELETE, both on the same
 * database. Each operation wraps its work in a Callable and passes it, with the caller's
 * continuation, to CoroutinesRoom.execute; the two writes are flagged as transactional and the
 * read is not. getAll maps cursor rows back into TrainingBean objects. A single
 * MediaBeanTypeConverter turns the image list into text on insert and back into a list on read.
 */
package app.training.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmezo.sport.data.api.response.MediaBeanTypeConverter;
import com.jalmezo.sport.data.api.response.TrainingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TrainingDaoImpl implements TrainingDao {
    public final RoomDatabase __db;
    /**
     * Binds a TrainingBean's eight columns by position; the one adapter serves every insertAll
     * call.
     */
    public final EntityInsertionAdapter<TrainingBean> __insertionAdapterOfTrainingBean;
    /**
     * acquire hands out a cached compiled statement, so every acquire must be matched by a
     * release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * The same converter is used when binding inserts and when reading rows, so image lists are
     * written and read with the same text format.
     */
    public final MediaBeanTypeConverter mediaConverter = new MediaBeanTypeConverter();

    @Override
    public Object getAll(Continuation<? super List<TrainingBean>> continuation) {
        try {
            // Takes no bind arguments. Rows come back ascending by indexInSortResponse, e.g. rows
            // stored with 2, 0, 1 are read as 0, 1, 2.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workout_list_repos ORDER BY indexInSortResponse ASC", 0);
            CancellationSignal cancellationSignal = new CancellationSignal();
            RoomDatabase db = this.__db;
            Callable<List<TrainingBean>> callable = new Callable<List<TrainingBean>>() {
                @Override // java.util.concurrent.Callable
                public List<TrainingBean> call() throws Exception {
                    Cursor cursor = DBUtil.query(TrainingDaoImpl.this.__db, query, false, null);
                    ArrayList<TrainingBean> list;
                    try {
                        // Column positions are looked up by name once, before the loop. A missing
                        // column throws IllegalArgumentException, and the finally block still
                        // closes the cursor.
                        int indexOfIndexInSortResponse = CursorUtil.getColumnIndexOrThrow(cursor, "indexInSortResponse");
                        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int indexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                        int indexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
                        int indexOfTrainingType = CursorUtil.getColumnIndexOrThrow(cursor, "training_type");
                        int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int indexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                        int indexOfImageList = CursorUtil.getColumnIndexOrThrow(cursor, "image_list");
                        // Sized to the row count; an empty table gives an empty list, not null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(indexOfId);
                            int number = cursor.getInt(indexOfNumber);
                            int index = cursor.getInt(indexOfIndex);
                            // SQL NULL stays null in the bean rather than becoming an empty
                            // string.
                            String trainingType = cursor.isNull(indexOfTrainingType) ? null : cursor.getString(indexOfTrainingType);
                            String title = cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle);
                            String subtitle = cursor.isNull(indexOfSubtitle) ? null : cursor.getString(indexOfSubtitle);
                            String imageListText = cursor.isNull(indexOfImageList) ? null : cursor.getString(indexOfImageList);
                            List<String> imageList = TrainingDaoImpl.this.mediaConverter.stringToObjectList(imageListText);
                            TrainingBean trainingBean = new TrainingBean(id, number, index, trainingType, title, subtitle, imageList);
                            // indexInSortResponse is not a constructor argument, so it is set on
                            // the bean afterwards.
                            trainingBean.setIndexInSortResponse(cursor.getInt(indexOfIndexInSortResponse));
                            list.add(trainingBean);
                        }
                    } finally {
                        // Runs even if mapping a row throws. release returns the query to Room's
                        // pool, so the query must not be used afterwards.
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            };
            // Runs inline inside a transaction, else on Room's query dispatcher; the list comes
            // back through the continuation.
            return CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, checked exceptions included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public TrainingDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfTrainingBean = new EntityInsertionAdapter<TrainingBean>(roomDatabase) {
            protected String createQuery() {
                // The column order here fixes bind positions 1 to 8 below. nullif(?, 0) binds an
                // id of 0 as NULL. With OR REPLACE, a row that clashes on a unique key replaces
                // the stored row instead of failing.
                return "INSERT OR REPLACE INTO `workout_list_repos` (`indexInSortResponse`,`id`,`number`,`index`,`training_type`,`title`,`subtitle`,`image_list`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
            }

            protected void bind(SupportSQLiteStatement supportSQLiteStatement, TrainingBean trainingBean) {
                supportSQLiteStatement.bindLong(1, (long) trainingBean.getIndexInSortResponse());
                // Bound as is; the nullif in the SQL maps 0 to NULL.
                supportSQLiteStatement.bindLong(2, trainingBean.getId());
                supportSQLiteStatement.bindLong(3, (long) trainingBean.getNumber());
                supportSQLiteStatement.bindLong(4, (long) trainingBean.getIndex());
                // Nullable strings bind NULL explicitly instead of going through bindString; the
                // same pattern holds for positions 6 and 7.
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
                // The image list is turned into text first; if the converter returns null, NULL is
                // bound.
                String objectListToString = TrainingDaoImpl.this.mediaConverter.objectListToString(trainingBean.getImage_list());
                if (objectListToString == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, objectListToString);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            protected String createQuery() {
                // Has no WHERE clause, so it removes every row in the table.
                return "DELETE FROM workout_list_repos ";
            }
        };
    }

    @Override
    public Object insertAll(final List<TrainingBean> list, Continuation<? super Unit> continuation) {
        // The true flag marks this work as a transaction for CoroutinesRoom.execute.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The explicit transaction makes the whole list atomic: if any row fails, none of
                // the rows are kept.
                TrainingDaoImpl.this.__db.beginTransaction();
                try {
                    // Binds and runs the compiled statement once per element. An empty list
                    // inserts nothing but still commits.
                    TrainingDaoImpl.this.__insertionAdapterOfTrainingBean.insert(list);
                    // Must come before endTransaction, which otherwise rolls back.
                    TrainingDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success or on a throw, so the transaction is always ended, either
                    // committed or rolled back.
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
                // Acquired before the transaction starts and released in finally after it ends, so
                // the statement is returned even if the delete fails.
                SupportSQLiteStatement acquire = TrainingDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                TrainingDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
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
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
