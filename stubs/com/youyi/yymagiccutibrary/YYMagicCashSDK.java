// Stand-in for the maker's image cutout library (not served by any registry): its result callback only.
package com.youyi.yymagiccutibrary;

import android.graphics.Bitmap;

public class YYMagicCashSDK {
    public interface OnFileResult {
        void result(Bitmap cashBitmap);

        void error(String msg);
    }
}
