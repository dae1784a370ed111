package com.example.health

import android.view.LayoutInflater
import com.example.health.databinding.ViewEmptyBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun givenBindingInflatesItsLayoutWithThePinnedIds() {
        val binding = ViewEmptyBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.tip, binding.tip.id)
        assertEquals("com.drasalio.kdong", context.packageName)
        assertEquals("com.drasalio.kdong:layout/view_empty", context.resources.getResourceName(R.layout.view_empty))
        // attr is type 0x04 in the given R, where aapt1 cannot put it.
        assertEquals("com.drasalio.kdong:attr/cardBackgroundColor",
            context.resources.getResourceName(androidx.cardview.R.attr.cardBackgroundColor))
    }
}
