// Stand-in for the maker's view library (not served by any registry): signature kinds.
package com.youyi.yyviewsdklibrary;

public enum SignEnum { yuchuang }
