/*
 * Wraps a context with a fixed theme and makes every override-configuration request apply the
 * stored configuration instead of the one passed in.
 */
package app.export;

import android.content.Context;
import android.content.res.Configuration;

import com.mz.ssr990.R;

import theme.ThemedContextWrapper;

public final class LocaleContextWrapper extends ThemedContextWrapper {
   public final Configuration configuration;

   public LocaleContextWrapper(Context baseContext, Configuration configuration) {
      super(baseContext, R.style.LanguageEmptyTheme);
      this.configuration = configuration;
   }

   @Override
   public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
      // setTo overwrites every field of the argument with the stored configuration, so the
      // caller's object is changed and its values are lost.
      overrideConfiguration.setTo(this.configuration);
      super.applyOverrideConfiguration(overrideConfiguration);
   }
}
