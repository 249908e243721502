/*
 * Exercises stickers on the meanings screen. Setup clicks iv_sticker, checks request code 200,
 * builds the picker from that request, taps grid position 1, and hands the picker's result back to
 * SecondActivity. touch and drag send single-pointer events straight to the StickerLayout. The
 * tests then read its fields directly.
 */
package sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.quabelio.nameandwordsmeaning.NameMeaningTest;
import com.quabelio.nameandwordsmeaning.R;
import com.quabelio.nameandwordsmeaning.SecondActivity;
import com.quabelio.nameandwordsmeaning.StickerSelectorListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private SecondActivity second;
    private StickerLayout layout;

    @Before
    public void pickSecondSticker() {
        second = NameMeaningTest.openMeanings("Anna");
        second.findViewById(R.id.iv_sticker).performClick();
        ShadowActivity.IntentForResult request = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        StickerSelectorListActivity picker = Robolectric.buildActivity(StickerSelectorListActivity.class, request.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.sticker_grid);
        // Position 1 is R.mipmap.sticker2, which the first test compares against.
        grid.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // Passes the picker's own result code and intent back, as the system would on return.
        shadowOf(second).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        layout = (StickerLayout) second.findViewById(R.id.sticker_layout);
    }

    private boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void drag(PointF from, float toX, float toY) {
        // Down, one move, then up: the move applies the whole offset from the down point at once.
        touch(MotionEvent.ACTION_DOWN, from.x, from.y);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void pickedStickerShowsHandlesUntilShare() {
        assertEquals(1, layout.stickers.size());
        StickerLayout.Sticker sticker = layout.stickers.get(0);
        assertSame(sticker, layout.selected);
        assertTrue(sticker.bitmap.sameAs(android.graphics.BitmapFactory.decodeResource(second.getResources(), R.mipmap.sticker2)));
        second.findViewById(R.id.share).performClick();
        // Share must clear the selection so the saved picture has no handles, while keeping the
        // sticker.
        assertNull(layout.selected);
        assertEquals(1, layout.stickers.size());
    }

    @Test
    public void backFromPickerAddsNothing() {
        // A cancelled result with null data must leave setup's single sticker alone.
        shadowOf(second).receiveResult(new Intent(second, StickerSelectorListActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals(1, layout.stickers.size());
    }

    @Test
    public void handlesMoveZoomTurnAndRemove() {
        StickerLayout.Sticker s = layout.stickers.get(0);
        float x = s.x, y = s.y;
        // Shows the layout already had a size when the sticker was placed at its centre.
        assertTrue(x > 0 && y > 0);
        drag(new PointF(x, y), x + 30, y + 20);
        assertEquals(x + 30, s.x, 0.01);
        assertEquals(y + 20, s.y, 0.01);

        PointF zoom = s.corner(StickerLayout.ZOOM_CORNER);
        // The target mirrors the centre about the zoom handle, doubling its distance from the
        // centre, so the scale goes from 1 to 2.
        drag(zoom, 2 * zoom.x - s.x, 2 * zoom.y - s.y);
        assertEquals(2f, s.scale, 0.01);

        // the rotate handle turned a quarter about the centre
        PointF rotate = s.corner(StickerLayout.ROTATE_CORNER);
        // Target is the handle's offset (dx, dy) from the centre turned to (-dy, dx), which is +90
        // degrees in screen coordinates.
        drag(rotate, s.x - (rotate.y - s.y), s.y + (rotate.x - s.x));
        assertEquals(90f, s.angle, 0.01);
        // Turning must keep the scale set by the zoom step.
        assertEquals(2f, s.scale, 0.01);

        PointF remove = s.corner(StickerLayout.REMOVE_CORNER);
        // A single down on the remove handle deletes the sticker; no move or up is needed.
        assertTrue(touch(MotionEvent.ACTION_DOWN, remove.x, remove.y));
        assertTrue(layout.stickers.isEmpty());
    }

    @Test
    public void tapSelectsAgainAndTouchOnPictureHidesHandles() {
        StickerLayout.Sticker s = layout.stickers.get(0);
        // Hides the handles first, so the next down can only select by hitting the sticker's body.
        layout.getPreview();
        assertTrue(touch(MotionEvent.ACTION_DOWN, s.x, s.y));
        assertSame(s, layout.selected);
        long now = SystemClock.uptimeMillis();
        // The test expects a down on the picture view to clear the selection.
        second.findViewById(R.id.layout).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(layout.selected);
        // A down away from every sticker must not be consumed by the layout.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 1, 1));
    }
}
