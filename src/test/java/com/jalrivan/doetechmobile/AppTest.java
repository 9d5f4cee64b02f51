/*
 * Under Robolectric, checks that the installed package reports the same version name as
 * BuildConfig, and that every field of each R inner class resolves back to its own id and loads.
 */
package com.jalrivan.doetechmobile;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void packagedAppAgreesWithBuildConfig() throws Exception {
    assertEquals(BuildConfig.VERSION_NAME, RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo(BuildConfig.APPLICATION_ID, 0).versionName);
  }

  @Test
  public void everyIdResolvesToItsResourceAndLoads() throws Exception {
    var res = RuntimeEnvironment.getApplication().getResources();
    for (var type : R.class.getClasses()) {
      String kind = type.getSimpleName();
      for (var field : type.getFields()) {
        // Style fields replace the dots of style names with underscores, so "Theme_App" is looked
        // up as "Theme.App"; other kinds keep underscores.
        var name = field.getName().replace('_', kind.equals("style") ? '.' : '_');
        int id = field.getInt(null);
        // The name doubles as the failure message.
        assertEquals(name, id, res.getIdentifier(name, kind, BuildConfig.APPLICATION_ID));
        if (kind.equals("style")) {
          res.newTheme().applyStyle(id, true);
        } else {
          // Passing true resolves references to their final value.
          res.getValue(id, new TypedValue(), true);
        }
      }
    }
  }
}
