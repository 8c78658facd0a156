/*
 * Header of a type-0 book as filled in by BookReader.readBookInfo: name, language, chapter count,
 * chapter record length and one ChapterInfo per chapter. toString writes the header fields, then
 * each chapter's address and name numbered from 1. It needs chapters to be non-null, so it works
 * only after a header has been read.
 */
package com.lanrera.util;

class BookInfo
{
	final BookReader reader;
	
	BookInfo(BookReader reader)
	{
		this.reader = reader;
	}
	
	String bookName;
	ChapterInfo[] chapters;
	
	int nameLength;
	int bookLang;
	int totalChapters;
	int bookType;
	int chapRecordLength;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("");
		
		sb.append(" Name = " + bookName);
		sb.append(" NameLen = " + nameLength);
		sb.append(" BookType = " + bookType);
		sb.append(" BookLang = " + bookLang);
		sb.append(" TotalChapters = " + totalChapters);
		sb.append(" ChapRecLen = " + chapRecordLength + "\n");
		
		for(int i = 0; i < chapters.length; i++)
		{
			sb.append(" Chapter " + (i + 1) + " Address = " + chapters[i].address + "\n");
			sb.append(" Chapter " + (i + 1) + " Name = " + chapters[i].chapterName + "\n");
		}
		return sb.toString();
	}
}
