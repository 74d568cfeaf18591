package com.ixvonix.lib;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

// Callable, который загружает композицию из файла в assets
public final class AssetLoaderCallable implements Callable {

   public final Context context;
   public final String assetPath;
   public final String rootKey;

   // Функция, вызываемая при выполнении метода Callable
   @Override
   public final Object call() throws Exception {

      Context context = this.context;
      String assetPath = this.assetPath;
      String rootKey = this.rootKey;

      AssetResult<AssetComposition> result;
      try {
         // Если расширение файла .zip, читаем его через ZipInputStream
         if (assetPath.endsWith(".zip")) {
            InputStream zipStream = context.getAssets().open(assetPath);
            result = AssetCompositionLoader.fromZipStream(new ZipInputStream(zipStream), rootKey);
            return result;
         }

         // Иначе читаем файл как обычный поток
         InputStream stream = context.getAssets().open(assetPath);
         result = AssetCompositionLoader.fromJsonStream(stream, rootKey);
         return result;

         // Если произошла ошибка ввода-вывода, возвращаем результат с ошибкой
      } catch (IOException e) {
         // An IOException from opening or reading becomes an error result instead of being thrown.
         // Other exceptions still propagate out of call.
         return new AssetResult<>(e);
      }
   }

   public AssetLoaderCallable(Context context, String assetPath, String rootKey) {
      // Инициализация переменных класса
      this.context = context;
      this.assetPath = assetPath;
      this.rootKey = rootKey;
   }
}
