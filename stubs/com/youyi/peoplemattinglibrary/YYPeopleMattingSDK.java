// Stand-in for the maker's people matting library (not served by any registry): its result callback only.
package com.youyi.peoplemattinglibrary;

import android.graphics.Bitmap;

public class YYPeopleMattingSDK {
    public interface OnMattingResult {
        void result(boolean isOk, float resTime, Bitmap cutBitmap, String msg);
    }
}
