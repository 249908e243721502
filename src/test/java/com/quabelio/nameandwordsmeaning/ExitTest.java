/*
 * Robolectric tests of the exit screen. Setup presses back on a real StartActivity, checks that an
 * ExitActivity intent was started, and builds ExitActivity from that intent. The tests check the
 * three app rows and their links, and the toast shown when no activity takes a link. They also
 * check each way out: either both screens finish, or only the exit screen finishes and
 * StartActivity is started with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.quabelio.nameandwordsmeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private StartActivity start;
    private ExitActivity exit;

    @Before
    public void backOnStartOpensExit() {
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent, so both activities stay alive together for the close
        // checks.
        exit = Robolectric.buildActivity(ExitActivity.class, open).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(exit).getNextStartedActivity();
    }

    private void assertBackToStart() {
        // Runs pending main-looper work first, so a posted finish or a delivered broadcast has
        // taken effect before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = nextStarted();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // Compares the whole flag set, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(exit.isFinishing());
        assertFalse(start.isFinishing());
    }

    private void assertAppClosed() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        // StartActivity calls finish only from closeReceiver, so this shows the ACTION_CLOSE
        // broadcast arrived.
        assertTrue(start.isFinishing());
    }

    @Test
    public void rowsListTheAppsAndOpenTheirLinks() {
        int[] rows = {R.id.EditPhotorecycler_view, R.id.Videorecycler_view, R.id.Enterainmentrecycler_view};
        // Expected item counts for the photo, video and entertainment rows, in that order.
        int[] counts = {9, 8, 5};
        for (int i = 0; i < 3; i++) {
            assertEquals(counts[i], ((RecyclerView) exit.findViewById(rows[i])).getAdapter().getItemCount());
        }
        RecyclerView photos = (RecyclerView) exit.findViewById(R.id.EditPhotorecycler_view);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Helper.GetPhotoItemList().get(0).getLink()), view.getData());

        exit.findViewById(R.id.VideoMore).performClick();
        // VideoMore is expected to open Helper.account_string as a Uri, not an item's link.
        assertEquals(Uri.parse(Helper.account_string), nextStarted().getData());
    }

    @Test
    public void withoutAStoreAppATapShowsTheToast() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, as on a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        exit.findViewById(R.id.EditPhotoMore).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Cleared so the second check sees the toast from the row click, not the one from the More
        // button.
        ShadowToast.reset();
        ((RecyclerView) exit.findViewById(R.id.Videorecycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesClosesTheApp() {
        exit.findViewById(R.id.btn_yes).performClick();
        assertAppClosed();
    }

    @Test
    public void noReturnsToStart() {
        exit.findViewById(R.id.btn_no).performClick();
        assertBackToStart();
    }

    private AlertDialog backDialog() {
        exit.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The back dialog's message must match this text exactly, spaces included.
        assertEquals("Do You Want to Exit ?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backDialogYesClosesTheApp() {
        backDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertAppClosed();
    }

    @Test
    public void backDialogNoReturnsToStart() {
        backDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertBackToStart();
    }
}
