/*
 * Checks SplashExample.run transcripts. With both IDs, it expects countdown labels, then the close
 * label and one dismiss event. With an empty splashID, it expects no label text, a 4001 failure,
 * then dismissal.
 */
package com.galralix.ane.gdt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashADActivityTest {

	@Test
	public void countsDownHoldsBackAndDismisses() {
		assertEquals("5s 4s 3s 2s 1s 0s 关闭 [onSplashDismiss onSplashDismiss]", SplashExample.run("1", "2"));
	}

	@Test
	public void noAdFailsThenDismisses() {
		assertEquals(" [onSplashFailedReceive 4001:empty appId or posId, onSplashDismiss onSplashDismiss]",
				SplashExample.run("1", ""));
	}
}
