/*
 * Row state the loader reads: the image target, and the list position the row currently shows.
 */
package org.apache.commons.syncloader;

import android.widget.ImageView;

public abstract class ViewHolder {
    public ImageView imageView;
    public int position;

}
