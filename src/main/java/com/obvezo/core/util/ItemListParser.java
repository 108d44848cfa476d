package com.obvezo.core.util;

import com.obvezo.framework.common.core.ItemReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Parses the bracketed item lists written by AbstractCollectionProperty.writeCollectionValue, such
 * as "[a b]", back into items. Items are separated by blanks. An item that holds a blank, a quote,
 * a backslash or a list token is written by its item writer through quoteItem, as "a b" in double
 * quotes with backslash escapes; the parser keeps such an item in one piece and hands it to the
 * item reader with its quotes, and the reader takes them off through unquoteItem.
 */
public class ItemListParser
{
	private static final char QUOTE = '"';
	private static final char ESCAPE = '\\';

	private final String startToken;
	private final String endToken;

	private ItemListParser(String startToken, String endToken)
	{
		this.startToken = startToken;
		this.endToken = endToken;
	}

	public static ItemListParser newItemListParser(String startToken, String endToken)
	{
		return new ItemListParser(startToken, endToken);
	}

	/**
	 * Adds each item of text, as read by reader, to target and returns target. The start and end
	 * tokens may be left out, so "a b" reads like "[a b]"; null or "[]" adds nothing. An unquoted
	 * item that the reader turns into null is read again joined with the next unquoted item, so a
	 * value written with one blank in it, such as a timestamp "2020-01-31 12:00:00", reads back as
	 * one item.
	 */
	public Collection parseItems(String text, Collection target, ItemReader reader)
	{
		if (text == null)
		{
			return target;
		}
		String body = text.trim();
		if (body.startsWith(startToken))
		{
			body = body.substring(startToken.length());
		}
		if (body.endsWith(endToken))
		{
			body = body.substring(0, body.length() - endToken.length());
		}

		List<String> items = splitItems(body);
		for (int i = 0; i < items.size(); i++)
		{
			String item = items.get(i);
			Object value = reader.readValue(item);
			if ((value == null) && !isQuoted(item) && (i + 1 < items.size()) && !isQuoted(items.get(i + 1)))
			{
				Object joined = reader.readValue(item + " " + items.get(i + 1));
				if (joined != null)
				{
					value = joined;
					i++;
				}
			}
			target.add(value);
		}
		return target;
	}

	/**
	 * Splits at blanks outside quotes. Quoted items keep their quotes and escapes.
	 */
	private static List<String> splitItems(String body)
	{
		List<String> items = new ArrayList<String>();
		int length = body.length();
		int i = 0;
		while (i < length)
		{
			if (Character.isWhitespace(body.charAt(i)))
			{
				i++;
				continue;
			}
			int start = i;
			if (body.charAt(i) == QUOTE)
			{
				// Runs to the closing quote; an escaped quote does not close the item.
				i++;
				while ((i < length) && (body.charAt(i) != QUOTE))
				{
					if (body.charAt(i) == ESCAPE)
					{
						i++;
					}
					i++;
				}
				i = Math.min(i + 1, length);
			}
			else
			{
				while ((i < length) && !Character.isWhitespace(body.charAt(i)))
				{
					i++;
				}
			}
			items.add(body.substring(start, i));
		}
		return items;
	}

	private static boolean isQuoted(String item)
	{
		return (item.length() >= 2) && (item.charAt(0) == QUOTE) && (item.charAt(item.length() - 1) == QUOTE);
	}

	/**
	 * Returns item as it is when it can stand unquoted in a list, otherwise in double quotes with
	 * each quote and backslash escaped by a backslash. Null and "" give "\"\"".
	 */
	public static String quoteItem(String item)
	{
		if (item == null)
		{
			item = "";
		}
		boolean plain = item.length() > 0;
		for (int i = 0; plain && (i < item.length()); i++)
		{
			char c = item.charAt(i);
			plain = !Character.isWhitespace(c) && (c != QUOTE) && (c != ESCAPE) && (c != '[') && (c != ']');
		}
		if (plain)
		{
			return item;
		}
		StringBuilder builder = new StringBuilder();
		builder.append(QUOTE);
		for (int i = 0; i < item.length(); i++)
		{
			char c = item.charAt(i);
			if ((c == QUOTE) || (c == ESCAPE))
			{
				builder.append(ESCAPE);
			}
			builder.append(c);
		}
		builder.append(QUOTE);
		return builder.toString();
	}

	/**
	 * Inverse of quoteItem: an item in double quotes loses them and its escapes; any other item is
	 * returned as it is.
	 */
	public static String unquoteItem(String item)
	{
		if ((item == null) || !isQuoted(item))
		{
			return item;
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 1; i < item.length() - 1; i++)
		{
			char c = item.charAt(i);
			if ((c == ESCAPE) && (i + 1 < item.length() - 1))
			{
				i++;
				c = item.charAt(i);
			}
			builder.append(c);
		}
		return builder.toString();
	}
}
