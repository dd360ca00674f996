package com.evtatec.funnywords;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.database.Cursor;
import android.os.Looper;

import com.evtatec.funnywords.data.db.Db;
import com.evtatec.funnywords.data.db.WordDao;
import com.evtatec.funnywords.data.model.Word;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Test helpers: waiting on the app's background work, and the app's own database file opened
 * through the real Db.
 */
public final class TestSupport {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();
    private static Application application;
    private static Db db;

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Room refuses the main thread, so the database is used from another one. */
    public static <T> T inBackground(Callable<T> work) throws Exception {
        return background.submit(work).get();
    }

    /** The app's database file, opened once for each test's application. */
    private static synchronized Db db() {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            db = Room.databaseBuilder(application, Db.class, "funny_words.db").build();
        }
        return db;
    }

    public static WordDao dao() {
        return db().wordDao();
    }

    /** Inserts words by their Taiwanese text; word N gets id N and the CN text "cn" + N. */
    public static void seed(final String... contentTw) throws Exception {
        final WordDao dao = dao();
        inBackground(() -> {
            for (int i = 0; i < contentTw.length; i++) {
                Word word = new Word(contentTw[i], 0, false);
                dao.insertWord(word);
                dao.updateContentCn(i + 1, "cn" + (i + 1));
            }
            return null;
        });
    }

    /** Every row as id, content_tw and content_cn, by id. */
    public static List<String[]> allRows() throws Exception {
        final Db db = db();
        return inBackground(() -> {
            List<String[]> rows = new ArrayList<>();
            try (Cursor cursor = db.query("SELECT id, content_tw, content_cn FROM Words ORDER BY id", null)) {
                while (cursor.moveToNext()) {
                    rows.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2)});
                }
            }
            return rows;
        });
    }

    public static List<Word> favorWords() throws Exception {
        return inBackground(() -> dao().getFavorWords().blockingGet());
    }

    public static List<Word> readWords() throws Exception {
        return inBackground(() -> dao().getReadWords().blockingGet());
    }
}
