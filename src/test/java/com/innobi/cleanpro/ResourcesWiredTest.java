package com.innobi.cleanpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.brideto.amorphous.wifi.databinding.ViewLaunchAdBinding;

@RunWith(RobolectricTestRunner.class)
public class ResourcesWiredTest {

    @Test
    public void bindingWithPinnedLayoutIdFindsItsViews() {
        assertEquals(2131498231, R.layout.view_launch_ad);
        ViewLaunchAdBinding binding = ViewLaunchAdBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.adContainer);
        assertEquals(100, binding.progressBar.getMax());
    }
}
