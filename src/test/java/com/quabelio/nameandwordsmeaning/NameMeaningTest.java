/*
 * Drives the name flow under Robolectric. openMeanings types a name, clicks go, and builds
 * SecondActivity from the intent MainActivity started; other test classes reuse it. The tests
 * cover the launcher activity, one meaning row per letter drawn from that letter's string array,
 * and fresh meanings on check. They also cover the next and back navigation and the dropping of
 * characters that are not ASCII letters.
 */
package com.quabelio.nameandwordsmeaning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NameMeaningTest {

    /** Types the name on the name entry and opens the meanings screen that its button starts. */
    public static SecondActivity openMeanings(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets the field directly, which works because the test shares MainActivity's package.
        main.name.setText(name);
        main.findViewById(R.id.go).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensNameEntry() throws Exception {
        // Resolves whichever activity is registered as launcher, so the test does not hard-code
        // StartActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quabelio.nameandwordsmeaning");
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        start.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nameShowsOneMeaningPerLetter() {
        SecondActivity second = openMeanings("Anna");
        assertEquals("Anna", ((TextView) second.findViewById(R.id.displayname)).getText().toString());
        ListView list = (ListView) second.findViewById(R.id.listView1);
        assertEquals(4, list.getAdapter().getCount());
        // For "Anna" the rows map to the A, N, N and A arrays, in that order.
        int[] arrays = {R.array.A, R.array.N, R.array.N, R.array.A};
        for (int i = 0; i < 4; i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            String meaning = SecondActivity.final_meaning[i];
            // The test accepts any entry of the letter's array rather than a fixed one.
            assertTrue(meaning, Arrays.asList(second.getResources().getStringArray(arrays[i])).contains(meaning));
            // The row text must equal the meaning once spaces are removed, so spacing inside the
            // row does not matter.
            assertEquals(meaning, row.getText().toString().replace(" ", ""));
            // Exactly one ForegroundColorSpan must overlap the first character of each row.
            assertEquals(1, ((Spanned) row.getText()).getSpans(0, 1, ForegroundColorSpan.class).length);
        }
        String[] first = SecondActivity.final_meaning;
        second.findViewById(R.id.check).performClick();
        // assertNotSame compares references, so check must store a new array even if its contents
        // match the old one.
        assertNotSame(first, SecondActivity.final_meaning);
        assertEquals(4, list.getAdapter().getCount());

        second.findViewById(R.id.next).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        second.onBackPressed();
        Intent back = shadowOf(second).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // Masks to the CLEAR_TOP bit, so other flags may be set too, unlike ExitTest's exact
        // compare.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void checkAfterNextStillReadsThisScreensName() {
        SecondActivity second = openMeanings("Bo");
        second.findViewById(R.id.next).performClick();
        second.findViewById(R.id.check).performClick();
        // After next has started MainActivity, check must still use this screen's name: the two
        // letters of "Bo" give two meanings.
        assertEquals(2, SecondActivity.final_meaning.length);
    }

    @Test
    public void onlyLettersGetRowsAndAnEmptyNameOpens() {
        SecondActivity second = openMeanings("Jo é 2");
        assertEquals("Jo é 2", ((TextView) second.findViewById(R.id.displayname)).getText().toString());
        assertArrayEquals(new String[]{"J", "o"}, second.getIntent().getStringArrayExtra("your"));
        // An empty name still opens the screen and yields zero rows, from a zero-length letters
        // array.
        assertEquals(0, ((ListView) openMeanings("").findViewById(R.id.listView1)).getAdapter().getCount());
    }
}
