/*
 * Chapter record: header address and name, then length and text after loading.
 */
package com.lanrera.util;

class ChapterInfo
{
	final BookReader reader;
	
	ChapterInfo(BookReader reader)
	{
		this.reader = reader;
	}

	long address;
	int nameLength;
	String chapterName;
	int length;
	String text;
}
