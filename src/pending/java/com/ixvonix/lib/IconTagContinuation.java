/*
 * Keeps the state of a suspended parseIconTag call: the parser, the icon list and the current
 * elements stay in fields between suspension points, and invokeSuspend resumes the call by handing
 * this object back to VastParser.parseIconTag.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation holding the suspended state of parseIconTag.
 */
@DebugMetadata(
    c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParserKt",
    f = "VastParser.kt",
    l = 941,
    m = "parseIconTag"
)
public final class IconTagContinuation extends ContinuationImpl {

  public Object result;
  public int labelBits;

  public ParserState parser;
  public ArrayList iconList;
  public ParserState iconElement;
  public ParserState widthElement;
  public ParserState heightElement;
  public ParserState offsetElement;
  public ParserState durationElement;
  public ParserState resourceElement;
  public ParserState clickElement;

  public IconTagContinuation(Continuation<? super IconTagContinuation> continuation) {
    super(continuation);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Sets the sign bit to mark this object as a resumed state, while the lower bits keep the
    // resume label.
    this.labelBits |= Integer.MIN_VALUE;
    // The first argument is null because the saved parser is carried in this object.
    return VastParser.parseIconTag(null, this);
  }
}
