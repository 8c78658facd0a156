/*
 * Builds a three-chapter little-endian book in memory, cuts it into 1, 4 and 7 streams, and checks
 * that every chapter reads back unchanged, wide characters and a long chapter included.
 */
package com.lanrera.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The book format of NOTES.md, built here, read back through BookReader as loaded in parts. */
@RunWith(RobolectricTestRunner.class)
public class BookReaderTest {

	/**
	 * Writes the lowest bytes of value, least significant first: le(out, 0x0102, 2) writes 0x02
	 * then 0x01.
	 */
	static void le(ByteArrayOutputStream out, long value, int bytes) {
		for (int i = 0; i < bytes; i++) {
			out.write((int) (value >> (8 * i)));
		}
	}

	static void chars(ByteArrayOutputStream out, String s) {
		for (char c : s.toCharArray()) {
			le(out, c, 2);
		}
	}

	static byte[] book(String... chapters) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0);
		out.write(0);
		le(out, 4, 2);
		chars(out, "Test");
		le(out, chapters.length, 2);
		le(out, 4 + 2 * 8, 2);
		// The header is 16 bytes and each index entry 20 (a 4-byte address and an 8-char name), so
		// with 3 chapters the first text starts at 16 + 60 = 76.
		long address = out.size() + chapters.length * (4 + 2 * 8);
		for (int i = 0; i < chapters.length; i++) {
			le(out, address, 4);
			chars(out, String.format("%-8s", "Ch" + i).replace(' ', '\0'));
			// A chapter is a 4-byte length then its chars; "one\ntwo\n" has 8 chars and moves the
			// next address by 4 + 16 = 20.
			address += 4 + 2 * chapters[i].length();
		}
		for (String text : chapters) {
			le(out, text.length(), 4);
			chars(out, text);
		}
		return out.toByteArray();
	}

	/** Splits the book as shipped: equal parts, the last one shorter. */
	static BookReader load(byte[] book, int parts) {
		// Ceiling division: 10 bytes in 4 parts gives size 3 and parts of 3, 3, 3 and 1.
		int size = (book.length + parts - 1) / parts;
		ArrayList<InputStream> streams = new ArrayList<>();
		for (int start = 0; start < book.length; start += size) {
			streams.add(new ByteArrayInputStream(Arrays.copyOfRange(book, start, Math.min(book.length, start + size))));
		}
		BookReader reader = new BookReader();
		reader.loadBlocks(streams);
		return reader;
	}

	@Test
	public void chaptersReadBackWholeAcrossPartsWithWideCharacters() {
		StringBuilder longText = new StringBuilder();
		for (int i = 1; i <= 300; i++) {
			longText.append("Ayah ").append(i).append(" \u0627\u0644\u0644\u0647 \u00e9\n");
		}
		String[] chapters = { "one\ntwo\n", longText.toString(), "last \u0646\n" };
		byte[] book = book(chapters);
		for (int parts : new int[] { 1, 4, 7 }) {
			BookReader reader = load(book, parts);
			for (int i = 0; i < chapters.length; i++) {
				assertEquals(chapters[i], reader.getChapterText(i));
			}
		}
	}
}
