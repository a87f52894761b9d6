/*
 * Checks two shared screens. PrivacyActivity picks its URL setting and title from the int "type"
 * extra and loads that URL into a WebView it adds at runtime. AboutActivity shows the version and
 * makes the tail of its text a clickable link.
 */
package com.ralnodor.common.activity

import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class CommonPagesTest {

    // The type extra picks the page: each loads its settings URL under its own title.
    @Test
    fun privacyPagesLoadTheirUrlsUnderTheirTitles() {
        // type 0, 1 and 2 map to the agreement, privacy and contact settings; these are the same
        // values the mine rows send.
        val pages = listOf(Triple(0, "agreement_url", "用户协议"), Triple(1, "privacy_url", "隐私政策"),
            Triple(2, "contact_url", "联系客服"))
        for ((type, key, title) in pages) {
            val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java).putExtra("type", type)
            val page = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
            // The WebView is not in the layout; it is the first child added to containerLayout.
            val webView = page.binding.containerLayout.getChildAt(0) as WebView
            val url = RemoteConfig.get().getString(key)
            // Requiring an http URL makes sure the equality below compares a real address rather
            // than two empty values.
            assertTrue(url.startsWith("http"))
            // The shadow WebView records the last URL passed to loadUrl.
            assertEquals(url, shadowOf(webView).lastLoadedUrl)
            assertEquals(title, page.binding.titleText.text.toString())
        }
    }

    // The version and the link span from the "q" of activity_about to the end.
    @Test
    fun aboutShowsVersionAndLinkSpan() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.0.6", about.binding.appVersionText.text.toString())
        val text = about.binding.aboutText.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        // The span must start at the first "q" in the text. Start > 0 means the link does not
        // cover the whole text, and end == length means it runs to the last character.
        assertEquals(text.indexOf("q"), text.getSpanStart(spans[0]))
        assertTrue(text.getSpanStart(spans[0]) > 0)
        assertEquals(text.length, text.getSpanEnd(spans[0]))
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        assertTrue(about.binding.aboutText.movementMethod is LinkMovementMethod)
    }
}
