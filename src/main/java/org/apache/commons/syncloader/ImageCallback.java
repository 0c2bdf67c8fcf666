/*
 * Lets the list side decide how a loaded image, or a reset, reaches the row bound to a position.
 */
package org.apache.commons.syncloader;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
    void setDrawable(ViewHolder holder, Integer position, Drawable drawable);

    void resetView(ViewHolder holder, Integer position);
}
