/*
 * Character predicates built on matches(char): indexOf scans forward for the first matching
 * character, PredicateMatcher exposes matches as Predicate.apply, IsCharMatcher matches one given
 * character and NoneMatcher, shared as INSTANCE, matches nothing.
 */
package com.ixvonix.lib;

public abstract class CharMatcher
implements Predicate<Character> {
    public int indexOf(CharSequence charSequence, int start) {
        int length = charSequence.length();
        DebugLog.checkPositionIndex(start, length);
        for (int i = start; i < length; ++i) {
            if (!this.matches(charSequence.charAt(i))) continue;
            return i;
        }
        // -1 means no character at or after start matched.
        return -1;
    }

    public abstract boolean matches(char c);

    public abstract static class NamedMatcher
    extends PredicateMatcher {
        public final String description;

        /**
         * Every NamedMatcher gets this same description, whatever its subclass.
         */
        public NamedMatcher() {
            this.description = "CharMatcher.none()";
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public abstract static class PredicateMatcher
    extends CharMatcher {
        @Deprecated
        public final boolean apply(Character c) {
            return this.matches(c);
        }
    }

    public static final class IsCharMatcher
    extends PredicateMatcher {
        public final char character;

        public IsCharMatcher(char c) {
            this.character = (char)c;
        }

        @Override
        public final boolean matches(char c) {
            return c == this.character;
        }

        @Override
        public final String toString() {
            char c = this.character;
            char[] chars = new char[]{'\\', 'u', '\0', '\0', '\0', '\0'};
            int i = 0;
            while (i < 4) {
                chars[5 - i] = "0123456789ABCDEF".charAt(c & 0xF);
                ++i;
                c = (char)(c >> 4);
            }
            String string = String.copyValueOf(chars);
            return new StringBuilder(string.length() + 18).append("CharMatcher.is('").append(string).append("')").toString();
        }
    }

    public static final class NoneMatcher
    extends NamedMatcher {
        public static final NoneMatcher INSTANCE = new NoneMatcher();

        /**
         * Since matches is always false, the scan is skipped, but start is still passed to
         * DebugLog.checkPositionIndex as in the base method.
         */
        @Override
        public final int indexOf(CharSequence charSequence, int start) {
            DebugLog.checkPositionIndex(start, charSequence.length());
            return -1;
        }

        @Override
        public final boolean matches(char c) {
            return false;
        }
    }
}
