// Stand-in for the maker's permission library (not served by any registry): permission answer.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isOk, String code);
}
