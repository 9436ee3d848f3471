package com.app.manfire;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    /**
     * Each binding class finds every view it binds, with its class, in its layout. The main
     * screen's two bindings need MainActivity itself (its fragment and drawer handlers), which
     * MainScreenTest opens.
     */
    @Test
    public void everyBindingClassBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Manfire));
        for (String file : new File("src/main/java/com/app/manfire/databinding").list()) {
            if (file.equals("ActivityMainBinding.java") || file.equals("AppBarMainBinding.java")) {
                continue;
            }
            Class<?> type = Class.forName("com.app.manfire.databinding." + file.replace(".java", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            assertNotNull(file, binding.getRoot());
        }
    }
}
