/*
 * Menu of seven learning topics: the back button closes the screen, and each item opens
 * LearnDetailActivity through goLearnDetail with its own topic number.
 */
package com.example.health.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.health.base.BaseActivity
import com.example.health.databinding.ActivityLearnBinding

class LearnActivity : BaseActivity() {
    lateinit var binding: ActivityLearnBinding

    override fun getRootView(): View {
        binding = ActivityLearnBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            backBtn.setOnClickListener { finish() }
            // Each item passes its own 1-based number, and goLearnDetail turns it into the index.
            item1.setOnClickListener { goLearnDetail(1) }
            item2.setOnClickListener { goLearnDetail(2) }
            item3.setOnClickListener { goLearnDetail(3) }
            item4.setOnClickListener { goLearnDetail(4) }
            item5.setOnClickListener { goLearnDetail(5) }
            item6.setOnClickListener { goLearnDetail(6) }
            item7.setOnClickListener { goLearnDetail(7) }
        }
    }

    /**
     * item1 to item7 pass 1 to 7; the itemId extra is one less, 0 to 6, the index
     * LearnDetailActivity uses to choose the topic.
     */
    private fun goLearnDetail(itemId: Int) {
        val intent = Intent(this, LearnDetailActivity::class.java)
        intent.putExtra("itemId", itemId - 1)
        startActivity(intent)
    }
}
