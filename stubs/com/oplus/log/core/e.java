// Stand-in for the OPPO log SDK class com.oplus.log.core.e (obfuscated): the nested event type LogWriter records.
package com.oplus.log.core;

public class e {
    public static class LIIiIIlILiIIilIIiLlILIliLIilLiLIIili {
    }
}
