package com.lanrera.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextTransformerTest {

	static String shape(String s) {
		return new TextTransformer(s).transform();
	}

	@Test
	public void aLetterTakesItsFormFromTheLettersThatJoinIt() {
		assertEquals("\uFE8F", shape("\u0628"));
		// ba sin mim: initial, medial, final
		assertEquals("\uFE91\uFEB4\uFEE2", shape("\u0628\u0633\u0645"));
	}

	@Test
	public void lettersThatDoNotJoinForwardEndTheJoin() {
		// ba alef ba: alef takes the ba before it but not the one after
		assertEquals("\uFE91\uFE8E\uFE8F", shape("\u0628\u0627\u0628"));
		// dal alef ra, and hamza before ba: none joins
		assertEquals("\uFEA9\uFE8D\uFEAD", shape("\u062F\u0627\u0631"));
		assertEquals("\uFE80\uFE8F", shape("\u0621\u0628"));
	}

	@Test
	public void marksKeepTheirPlaceAndDoNotBreakTheJoin() {
		assertEquals("\uFE91\u064E\uFEB4\u0652\uFEE2", shape("\u0628\u064E\u0633\u0652\u0645"));
	}

	@Test
	public void otherCharactersPassAndBreakTheJoinAlsoInMixedWords() {
		assertEquals("\uFE8F-\uFE8F", shape("\u0628-\u0628"));
		assertEquals("x\uFE91\uFE90 \uFEE7\uFEBA \u06DD \n", TextUtils.processLines("x\u0628\u0628 \u0646\u0635 \u06DD"));
	}
}
