/* Stand-in for the com.wu.material MediaPlayerUtil module (not published anywhere): told when a
 * sound starts, finishes or fails. */
package com.wu.material.util;

public interface MediaPlayerListener {
    void finish();

    void prepare();

    void onErr();
}
