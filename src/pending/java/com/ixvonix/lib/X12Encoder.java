package com.ixvonix.lib;

public final class X12Encoder extends AbstractEncoder {
   @Override
   public final void b(EncoderContext context) {
      StringBuilder buffer = new StringBuilder();

      while (context.c()) {
         char current = context.b();
         context.f++;
         f(current, buffer);
         if (buffer.length() % 3 != 0) {
            continue;
         }

         AbstractEncoder.writeTriplet(context, buffer);
         String message = context.a;
         // leave this encoding when the look-ahead picks another one
         if (AbstractEncoder.lookAhead(context.f, 3, message) != 3) {
            context.g = 0;
            break;
         }
      }

      m(context, buffer);
   }

   // maps a character to its X12 code value
   @Override
   public final int f(char c, StringBuilder builder) {
      if (c == '\r') {
         builder.append('\u0000');
      } else if (c == '*') {
         builder.append('\u0001');
      } else if (c == '>') {
         builder.append('\u0002');
      } else if (c == ' ') {
         builder.append('\u0003');
      } else if (c >= '0' && c <= '9') {
         builder.append((char)(c - 48 + 4));
      } else {
         if (c < 'A' || c > 'Z') {
            AbstractEncoder.illegalCharacter(c);
            throw null;
         }

         builder.append((char)(c - 65 + 14));
      }

      return 1;
   }

   @Override
   public final void m(EncoderContext context, StringBuilder builder) {
      context.d(context.a());
      int i = context.h.b - context.a();
      int length = builder.length();
      context.f -= length;
      if (context.a.length() - context.i - context.f > 1 || i > 1 || context.a.length() - context.i - context.f != i) {
         // unlatch code word
         context.e('þ');
      }

      if (context.g < 0) {
         context.g = 0;
      }

   }

   @Override
   public final int j() {
      return 3;
   }
}
