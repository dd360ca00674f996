/*
 * Checks the word data on the app's database file, opened through TestSupport: the first-run
 * import that SplashActivity triggers, how WordRepository picks words by read round, and how the
 * favourite and read lists are ordered and saved. Each test seeds or imports rows, calls the
 * repository inside inBackground, then reads the results back as raw rows or as the DAO's lists.
 * Ids follow seed order, so word N has id N.
 */
package com.evtatec.funnywords.data;

import static com.evtatec.funnywords.TestSupport.allRows;
import static com.evtatec.funnywords.TestSupport.dao;
import static com.evtatec.funnywords.TestSupport.inBackground;
import static com.evtatec.funnywords.TestSupport.seed;
import static com.evtatec.funnywords.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.evtatec.funnywords.data.model.Word;
import com.evtatec.funnywords.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The first-run import, the read rounds, the favourite and read lists, on the real Db and
 * WordDaoImpl.
 */
@RunWith(RobolectricTestRunner.class)
public class WordDataTest {

    /**
     * Builds the splash screen and returns once it has started its next activity; the test treats
     * that moment as the point where the first-run import is done.
     */
    private static void startUntilMain() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);
    }

    /**
     * Collects the ids in list order, so an order check becomes one list comparison.
     */
    private static List<Long> ids(List<Word> words) {
        List<Long> ids = new ArrayList<>();
        for (Word word : words) {
            ids.add(word.id);
        }
        return ids;
    }

    @Test
    public void firstStartImportsBothWordListsOnce() throws Exception {
        startUntilMain();
        List<String[]> rows = allRows();
        // The first start imports five rows, and row index 2 is id 3, the row whose texts hold
        // line breaks.
        assertEquals(5, rows.size());
        assertArrayEquals(new String[] {"1", "你很機車耶", "你很机车耶"}, rows.get(0));
        // A literal backslash-n in the raw files is a line break.
        assertArrayEquals(new String[] {"3", "我就爛\n不然你想怎樣", "我就烂\n不然你想怎样"}, rows.get(2));

        // A second start must not import again: the count stays 5 rather than growing to 10.
        startUntilMain();
        assertEquals(5, allRows().size());
    }

    @Test
    public void aRoundGivesUnreadWordsUntilNoneIsLeft() throws Exception {
        seed("a", "b");
        // The repository gets null as its first argument and the shared DAO as its second.
        final WordRepository repository = new WordRepository(null, dao());
        // Round 0 asks for a word with read count 0; both seeded words qualify, so only the count
        // is checked, not which word came back.
        Word first = inBackground(() -> repository.getRandomWordByReadCount(0).blockingGet());
        assertEquals(0, first.readCount);

        // Each word is read once at time id × 10 (word 1 at 10, word 2 at 20), which leaves round
        // 0 empty.
        inBackground(() -> {
            repository.updateReadCount(1, 1, 10);
            repository.updateReadCount(2, 1, 20);
            return null;
        });
        // With no word left at count 0, blockingGet yields null.
        assertNull(inBackground(() -> repository.getRandomWordByReadCount(0).blockingGet()));
        Word again = inBackground(() -> repository.getRandomWordByReadCount(1).blockingGet());
        assertEquals(1, again.readCount);
        // Whichever word round 1 returns, its stored read time must match the one given for it,
        // for example 20 for id 2.
        assertEquals(again.id * 10, again.readTime);
    }

    @Test
    public void favouritesAndReadWordsComeNewestFirst() throws Exception {
        seed("a", "b", "c", "d");
        final WordRepository repository = new WordRepository(null, dao());
        // Word 3 is favoured at 200 and then unfavoured at 400; word 2 is favoured at 300 but read
        // at 50, so its two times differ.
        inBackground(() -> {
            repository.setFavor(1, true, 100);
            repository.setFavor(2, true, 300);
            repository.setFavor(3, true, 200);
            repository.setFavor(3, false, 400);
            repository.updateReadCount(1, 1, 500);
            repository.updateReadCount(4, 2, 600);
            repository.updateReadCount(2, 1, 50);
            return null;
        });
        List<Word> favors = inBackground(() -> repository.getFavoriteWords().blockingGet());
        // Newest favour first: word 2 (300) comes before word 1 (100), and word 3 drops out once
        // it is unfavoured.
        assertEquals(Arrays.asList(2L, 1L), ids(favors));
        assertEquals(300, favors.get(0).addFavorTime);
        assertEquals(50, favors.get(0).readTime);
        List<Word> read = inBackground(() -> repository.getReadWords().blockingGet());
        // Word 3 was never read; the rest come out as 4 (600), 1 (500), 2 (50), newest read time
        // first.
        assertEquals(Arrays.asList(4L, 1L, 2L), ids(read));
        // Each time is read from its own column.
        assertEquals(500, read.get(1).readTime);
        assertEquals(100, read.get(1).addFavorTime);

        // A word saved again keeps both times.
        inBackground(() -> {
            // read.get(1) is word 1, with read time 500 and favour time 100.
            repository.insertWord(read.get(1));
            return null;
        });
        // Index 1 of the read list must still be word 1 after the save.
        Word saved = inBackground(() -> repository.getReadWords().blockingGet()).get(1);
        assertEquals(500, saved.readTime);
        assertEquals(100, saved.addFavorTime);
    }
}
