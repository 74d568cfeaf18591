/*
 * A job that is finished explicitly: complete hands Unit to Y, and e hands Y a FailureResult
 * holding the exception. The constructor first calls W with the parent. It then walks up the chain
 * of ChildHandleNode states and sets d to true if any job on the way answers O() with true. d is
 * false when the chain ends first or when there is no such node. O returns d, and P always returns
 * true.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public class CompletableJob extends ChildHandle implements CompletableResult {
   public final boolean d;

   public CompletableJob(@Nullable Job parent) {
      super(true);
      boolean handles = true;
      this.W(parent);
      // Only a ChildHandleNode state starts the walk; any other state, null included, leaves d
      // false.
      ChildJob parentState = (ChildJob)ChildHandle.c_3.get(this);
      JobNodeBase parentNode;
      if (parentState instanceof ChildHandleNode) {
         parentNode = (ChildHandleNode)parentState;
      } else {
         parentNode = null;
      }

      if (parentNode != null) {
         // Walk up the parent chain until a job answers O() with true.
         ChildHandle job = parentNode.k();
         while (true) {
            // The walk stops at the first job whose O() is true, so jobs further up are not
            // visited.
            if (job.O()) {
               this.d = handles;
               return;
            }

            ChildJob state = (ChildJob)ChildHandle.c_3.get(job);
            JobNodeBase node;
            if (state instanceof ChildHandleNode) {
               node = (ChildHandleNode)state;
            } else {
               node = null;
            }

            if (node == null) {
               break;
            }

            job = node.k();
         }
      }

      handles = false;
      this.d = handles;
   }

   @Override
   public final boolean O() {
      return this.d;
   }

   @Override
   public final boolean complete() {
      return this.Y(Unit.INSTANCE);
   }

   @Override
   public final boolean e(@NotNull Throwable exception) {
      return this.Y(new FailureResult(false, exception));
   }

   @Override
   public final boolean P() {
      return true;
   }
}
