/*
 * Loads a book from several input streams into byte blocks that form one address space, parses a
 * header of chapter addresses and names, and reads chapter text on demand. One cursor, position,
 * moves forward as readShort, readInt and readString consume bytes. findBlock stores the offset
 * inside a block in a field that readByte then uses. loadBlocks must run first; getChapterText
 * then jumps to a chapter's stored address and reads a four-byte character count followed by that
 * many two-byte characters.
 */
package com.lanrera.util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BookReader
{
	BookInfo bookInfo = new BookInfo(this);
	long position = 0;
	private byte[][] blocks;
	int offset = 0;	
	
	private boolean loadChapter(int index)
	{
		// readInt advances position past the four length bytes, so readString starts right after
		// them. The stored length counts characters, not bytes.
		this.position = (int) bookInfo.chapters[index].address;
		bookInfo.chapters[index].length = (int) readInt(position);
		bookInfo.chapters[index].text = readString(position, bookInfo.chapters[index].length);		
		return true;
	}

	/**
	 * id is a 0-based index into chapters; the text is read again from the blocks on every call.
	 */
	public String getChapterText(int id)
	{
		loadChapter(id);
		return bookInfo.chapters[id].text;
	}

	/**
	 * Each block is allocated at the size of the largest stream, so a shorter stream leaves zero
	 * bytes at its end, and those bytes still count in the address space. When the first byte is
	 * not 0, the method returns true without parsing a header. On an IOException every stream is
	 * closed and false is returned.
	 */
	public boolean loadBlocks(ArrayList streamArray)
	{
		try
		{
			int index = 0;
			int max = 0;
			for (int j = 0; j < streamArray.size(); j++) 
			{
				InputStream inputStream = (InputStream)streamArray.get(j);					
				if (max < inputStream.available())
					max = inputStream.available();
				Log.v("======","Len === " + max);
			}			
			blocks = new byte[streamArray.size()][max];
			int start = 0;
			for (int i = 0; i <  streamArray.size(); i++) 
			{
				InputStream inputStream = (InputStream)streamArray.get(i);
				index = inputStream.available();					
				
				Log.v("======","start === " + start);
				Log.v("======","index === " + index);
				
				inputStream.read(blocks[i]);
				inputStream.close();
				start += index;
			}

			// Address 0 holds the book type, and the header only follows it for type 0.
			bookInfo.bookType = readByte(position++);
			if (bookInfo.bookType == 0)
				return readBookInfo();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			for (int j = 0; j < streamArray.size(); j++)
				try { ((InputStream) streamArray.get(j)).close(); } catch (IOException closing) {}
			return false;
		}
		return true;
	}

	
	private boolean readBookInfo()
	{
		// Java bytes are signed, so values from 0x80 to 0xFF come back negative, and adding 256
		// restores them; for example, -56 becomes 200.
		bookInfo.bookLang =(int) readByte(position++);
		if(bookInfo.bookLang<0){
			bookInfo.bookLang= bookInfo.bookLang + 256;
		}
		Log.v("======","bookInfo.BookLang === " + bookInfo.bookLang);
		// Each read advances position, so the name length, name, chapter count and record length
		// are read back to back.
		bookInfo.nameLength = readShort(position);
		bookInfo.bookName = readString(position, bookInfo.nameLength);
		bookInfo.totalChapters = readShort(position);
		bookInfo.chapRecordLength = readShort(position);
		bookInfo.chapters = new ChapterInfo[bookInfo.totalChapters];
		for(int i=0;i<bookInfo.totalChapters;i++)
		{
			bookInfo.chapters[i] = new ChapterInfo(this);
			bookInfo.chapters[i].address = readInt(position);			
			// A chapter record is a 4-byte address followed by its name, so a 24-byte record
			// leaves 20 bytes, that is, 10 characters.
			bookInfo.chapters[i].nameLength = bookInfo.chapRecordLength - 4;
			bookInfo.chapters[i].chapterName = readString(position, bookInfo.chapters[i].nameLength / 2);
		}
		return true;
	}

	private byte readByte(long index)
	{		
		int i = findBlock(index);
		return blocks[i][offset];
	}

	// Reads two bytes, the byte at the higher address being the most significant
	private int readShort(long index)
	{
		// The shared cursor advances by two whatever index is passed, so callers pass position to
		// keep the two in step.
		position += 2;

		int i, offset;
		i = 0;

		// Bytes are read from index+1 down to index, shifting after each byte but the last, so
		// 0x34 at index and 0x12 at index+1 give 0x1234.
		for (offset = 1; index + offset >= index; offset--)
		{			
			i |= (readByte(index + offset) & 0xFF);
			if (index + offset - 1 >= index)
				i <<= 8;
		}
		return i;
	}

	// Reads four bytes, the byte at the highest address being the most significant
	private long readInt(long index)
	{
		position += 4;
		long i, offset;
		i = 0;

		for (offset = 3; index + offset >= index; offset--)
		{
			// Reading downwards from index+3, bytes 0x78, 0x56, 0x34, 0x12 at rising addresses
			// give 0x12345678.
			i |= (readByte(index + offset) & 0xFF);
			if (index + offset - 1 >= index)
				i <<= 8;
		}
		return i;
	}

	// Reads length two-byte characters, low byte first
	private String readString(long index, int length)
	{
		// The cursor moves the full 2*length bytes up front, even if decoding stops early. A zero
		// character is dropped but still counts toward length, so padded names come out shorter.
		// If a byte read throws, the characters decoded so far are returned.
		position += (length * 2);
		int i, offset, temp;

		StringBuilder sb = new StringBuilder("");

		offset = i = 0;
		while (i < length)
		{
			temp = 0;
			try
			{
				temp = readByte(index + offset++);
				temp = temp & 0xFF;
				temp |= (readByte(index + offset++) & 0xFF) << 8;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				return sb.toString();
			}
			if (temp != 0)
				sb.append((char) temp);
			i++;
		}
		return sb.toString();
	}

	// Returns the block holding the given position and stores the offset inside it
	private int findBlock(long index)
	{
		int start = 0, end = 0;
		for (int i = 0; i < blocks.length; i++)
		{
			end += blocks[i].length;
			if (index < end)
			{
				offset = (int) index - start;
				return i;
			}
			start = end;
		}
		return 0;

	}
}
