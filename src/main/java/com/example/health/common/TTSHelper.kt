/*
 * Wraps one shared TextToSpeech engine: init creates it and selects Chinese once it reports ready;
 * setSoundOpen(false) mutes speak and stops current speech.
 */
package com.example.health.common

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * 语音播报
 */
object TTSHelper {

    private var tts: TextToSpeech? = null

    private var soundOpen = true

    fun init(context: Context) {
        tts = TextToSpeech(context.applicationContext) {
            if (it == TextToSpeech.SUCCESS) {
                tts?.language = Locale.CHINESE
            }
        }
    }

    fun speak(text: String) {
        if (soundOpen) {
            // QUEUE_FLUSH drops anything still queued; before init, tts is null and nothing is
            // spoken.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
        }
    }

    fun stop() {
        tts?.stop()
    }

    fun setSoundOpen(open: Boolean) {
        soundOpen = open
        if (!open) {
            stop()
        }
    }
}
