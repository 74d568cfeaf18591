/*
 * Declares a resource store contract keyed by a String, together with the result types a load can
 * end in. LoadState is abstract, with FileSource as its data-carrying branch and ErrorState as an
 * abstract branch split into seventeen singleton variants, A through Q. Callers have three ways to
 * read a key: load suspends and yields a LoadState, resolve returns a DownloadState at once, and
 * observe streams DownloadState changes. store writes a second String under the key.
 */
package com.ixvonix.lib;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * load and store take a continuation and return a nullable Object; resolve returns a DownloadState
 * directly.
 */
public interface ResourceStore {

    /**
     * A load ends as either a FileSource holding the file or one of the ErrorState singletons.
     */
    public static abstract class LoadState {

        /**
         * No variant has fields or overrides equals, so variants are told apart by type or by
         * identity with INSTANCE.
         */
        public static abstract class ErrorState extends LoadState {

            /**
             * The seventeen variants share the same shape, so a branch over ErrorState has to name
             * each class or compare against each INSTANCE.
             */
            public static final class ErrorVariantA extends ErrorState {
                /**
                 * INSTANCE is built when the class first initializes, so every reference to it
                 * within a class loader sees the same object.
                 */
                @NotNull
                public static final ErrorVariantA INSTANCE = new ErrorVariantA();
            }

            public static final class ErrorVariantB extends ErrorState {
                @NotNull
                public static final ErrorVariantB INSTANCE = new ErrorVariantB();
            }

            public static final class ErrorVariantC extends ErrorState {
                @NotNull
                public static final ErrorVariantC INSTANCE = new ErrorVariantC();
            }

            public static final class ErrorVariantD extends ErrorState {
                @NotNull
                public static final ErrorVariantD INSTANCE = new ErrorVariantD();
            }

            public static final class ErrorVariantE extends ErrorState {
                @NotNull
                public static final ErrorVariantE INSTANCE = new ErrorVariantE();
            }

            public static final class ErrorVariantF extends ErrorState {
                @NotNull
                public static final ErrorVariantF INSTANCE = new ErrorVariantF();
            }

            public static final class ErrorVariantG extends ErrorState {
                @NotNull
                public static final ErrorVariantG INSTANCE = new ErrorVariantG();
            }

            public static final class ErrorVariantH extends ErrorState {
                @NotNull
                public static final ErrorVariantH INSTANCE = new ErrorVariantH();
            }

            public static final class ErrorVariantI extends ErrorState {
                @NotNull
                public static final ErrorVariantI INSTANCE = new ErrorVariantI();
            }

            public static final class ErrorVariantJ extends ErrorState {
                @NotNull
                public static final ErrorVariantJ INSTANCE = new ErrorVariantJ();
            }

            public static final class ErrorVariantK extends ErrorState {
                @NotNull
                public static final ErrorVariantK INSTANCE = new ErrorVariantK();
            }

            public static final class ErrorVariantL extends ErrorState {
                @NotNull
                public static final ErrorVariantL INSTANCE = new ErrorVariantL();
            }

            public static final class ErrorVariantM extends ErrorState {
                @NotNull
                public static final ErrorVariantM INSTANCE = new ErrorVariantM();
            }

            public static final class ErrorVariantN extends ErrorState {
                @NotNull
                public static final ErrorVariantN INSTANCE = new ErrorVariantN();
            }

            public static final class ErrorVariantO extends ErrorState {
                @NotNull
                public static final ErrorVariantO INSTANCE = new ErrorVariantO();
            }

            public static final class ErrorVariantP extends ErrorState {
                @NotNull
                public static final ErrorVariantP INSTANCE = new ErrorVariantP();
            }

            public static final class ErrorVariantQ extends ErrorState {
                @NotNull
                public static final ErrorVariantQ INSTANCE = new ErrorVariantQ();
            }
        }

        /**
         * FileSource is the only LoadState type that carries data, so a caller must check for it
         * before reading a file from a load result.
         */
        public static final class FileSource extends LoadState {
            /**
             * The file field is final and set only in the constructor, so it never changes after a
             * FileSource is created.
             */
            @NotNull
            public final File file;

            /**
             * A null file throws here at construction rather than on later use.
             */
            public FileSource(@NotNull File file) {
                // The check runs before the assignment, so the field is never left holding null.
                Intrinsics.checkNotNullParameter(file, "file");
                this.file = file;
            }
        }
    }

    /**
     * load follows the continuation-passing form: it either returns the result directly or returns
     * a suspension marker and later delivers the result through the continuation.
     */
    @Nullable
    Object load(@NotNull String str, @NotNull Continuation continuation);

    /**
     * Yields DownloadState updates for the key over time, while resolve gives a single current
     * value.
     */
    @NotNull
    Flow<DownloadState> observe(@NotNull String str);

    /**
     * resolve takes no continuation, so it produces its answer on the calling thread without
     * suspending.
     */
    @NotNull
    DownloadState resolve(@NotNull String str);

    /**
     * store takes its own StoreContinuation type rather than a plain Continuation, so callers must
     * pass one when invoking it directly.
     */
    @Nullable
    Object store(@NotNull String str, @NotNull String str2, @NotNull StoreContinuation continuation);
}
