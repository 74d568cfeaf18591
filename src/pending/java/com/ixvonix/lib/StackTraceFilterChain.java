/*
 * Holds stack traces to at most 1024 elements by trying the configured trimmers in order and, when
 * needed, a fallback trimmer.
 */
package com.ixvonix.lib;

public final class StackTraceFilterChain implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;

    public final FallbackStackTraceTrimmer fallback = new FallbackStackTraceTrimmer();

    public StackTraceFilterChain(StackTraceTrimmer... trimmerArr) {
        this.trimmers = trimmerArr;
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // Traces of 1024 elements or fewer come back as the same array, with no trimmer called.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceTrimmer[] trimmerArr = this.trimmers;
        int length = trimmerArr.length;
        StackTraceElement[] stackTraceElementArr3 = stackTraceElementArr;
        int i2 = 0;
        // The loop stops at the first trimmer whose output has 1024 elements or fewer; each
        // trimmer receives the original array.
        while (true) {
            if (i2 >= length) {
                break;
            }
            StackTraceTrimmer trimmer = trimmerArr[i2];
            if (stackTraceElementArr3.length <= 1024) {
                break;
            }
            stackTraceElementArr3 = trimmer.trim(stackTraceElementArr);
            i2++;
        }
        // If no trimmer gets below the limit, as with an empty trimmers array, the fallback trims
        // the last result.
        return stackTraceElementArr3.length > 1024 ? this.fallback.trim(stackTraceElementArr3) : stackTraceElementArr3;
    }
}
