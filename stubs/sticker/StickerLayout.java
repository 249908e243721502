package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the sticker library that SecondActivity imports, which no registry
 * serves; written from its callers. It draws stickers over the picture. The selected sticker shows
 * three handles on its corners: remove (top left) deletes it on a tap, rotate (top right) turns it
 * and zoom (bottom right) scales it when dragged. Dragging the sticker itself moves it.
 */
public class StickerLayout extends View {

    static final int NONE = 0, MOVE = 1, ZOOM = 2, ROTATE = 3;
    /** Corner of each handle, as signs of the half width and half height. */
    static final float[] REMOVE_CORNER = {-1, -1}, ROTATE_CORNER = {1, -1}, ZOOM_CORNER = {1, 1};

    static class Sticker {
        final Bitmap bitmap;
        float x, y, scale = 1f, angle;

        Sticker(Bitmap bitmap, float x, float y) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
        }

        /** Where the corner lies on screen, turned and scaled as the sticker is drawn. */
        PointF corner(float[] signs) {
            double r = Math.toRadians(angle);
            float dx = signs[0] * bitmap.getWidth() / 2f * scale, dy = signs[1] * bitmap.getHeight() / 2f * scale;
            return new PointF(x + (float) (dx * Math.cos(r) - dy * Math.sin(r)),
                    y + (float) (dx * Math.sin(r) + dy * Math.cos(r)));
        }

        boolean contains(float px, float py) {
            double r = Math.toRadians(-angle);
            float dx = px - x, dy = py - y;
            double lx = (dx * Math.cos(r) - dy * Math.sin(r)) / scale, ly = (dx * Math.sin(r) + dy * Math.cos(r)) / scale;
            return Math.abs(lx) <= bitmap.getWidth() / 2f && Math.abs(ly) <= bitmap.getHeight() / 2f;
        }
    }

    final List<Sticker> stickers = new ArrayList<Sticker>();
    /** The sticker whose handles show; null once getPreview() hid them. */
    Sticker selected;
    private int mode = NONE;
    private Bitmap zoomIcon, removeIcon, rotateIcon;
    private float lastX, lastY;
    private final float handleRadius;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 24 * getResources().getDisplayMetrics().density;
    }

    public void setZoomRes(int res) {
        zoomIcon = BitmapFactory.decodeResource(getResources(), res);
    }

    public void setRemoveRes(int res) {
        removeIcon = BitmapFactory.decodeResource(getResources(), res);
    }

    public void setRotateRes(int res) {
        rotateIcon = BitmapFactory.decodeResource(getResources(), res);
    }

    /** Puts the image in the middle of the picture, selected. */
    public void addSticker(int res) {
        selected = new Sticker(BitmapFactory.decodeResource(getResources(), res), getWidth() / 2f, getHeight() / 2f);
        stickers.add(selected);
        invalidate();
    }

    /** Hides the handles, so that a capture of the picture holds the stickers alone. */
    public void getPreview() {
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickers) {
            canvas.save();
            canvas.translate(s.x, s.y);
            canvas.rotate(s.angle);
            canvas.scale(s.scale, s.scale);
            canvas.drawBitmap(s.bitmap, -s.bitmap.getWidth() / 2f, -s.bitmap.getHeight() / 2f, null);
            canvas.restore();
        }
        if (selected != null) {
            drawHandle(canvas, removeIcon, REMOVE_CORNER);
            drawHandle(canvas, rotateIcon, ROTATE_CORNER);
            drawHandle(canvas, zoomIcon, ZOOM_CORNER);
        }
    }

    private void drawHandle(Canvas canvas, Bitmap icon, float[] corner) {
        PointF p = selected.corner(corner);
        canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
    }

    private boolean onHandle(float[] corner, float px, float py) {
        PointF p = selected.corner(corner);
        return Math.hypot(px - p.x, py - p.y) <= handleRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float px = event.getX(), py = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (selected != null) {
                    if (onHandle(REMOVE_CORNER, px, py)) {
                        stickers.remove(selected);
                        selected = null;
                        invalidate();
                        return true;
                    }
                    mode = onHandle(ZOOM_CORNER, px, py) ? ZOOM : onHandle(ROTATE_CORNER, px, py) ? ROTATE : NONE;
                }
                if (mode == NONE) {
                    selected = null;
                    // the sticker drawn last lies on top
                    for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
                        if (stickers.get(i).contains(px, py)) {
                            selected = stickers.get(i);
                        }
                    }
                    if (selected == null) {
                        invalidate();
                        return false;
                    }
                    mode = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    break;
                }
                float halfWidth = selected.bitmap.getWidth() / 2f, halfHeight = selected.bitmap.getHeight() / 2f;
                if (mode == MOVE) {
                    selected.x += px - lastX;
                    selected.y += py - lastY;
                } else if (mode == ZOOM) {
                    selected.scale = (float) (Math.hypot(px - selected.x, py - selected.y) / Math.hypot(halfWidth, halfHeight));
                } else if (mode == ROTATE) {
                    selected.angle = (float) Math.toDegrees(Math.atan2(py - selected.y, px - selected.x)
                            - Math.atan2(-halfHeight, halfWidth));
                }
                break;
            default:
                mode = NONE;
                break;
        }
        lastX = px;
        lastY = py;
        invalidate();
        return true;
    }
}
