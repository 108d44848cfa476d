package com.obvezo.core.property.descriptor;

import com.obvezo.core.property.StructurePropertyDescriptor;
import com.obvezo.core.util.ItemListParser;
import com.obvezo.framework.common.core.Structure;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Changes go through changeAttributeValue, which returns a modified clone and leaves this
 * structure as it was.
 */
public class DefaultStructure
  implements Structure, Cloneable
{
  /**
   * Structure type identifier
   */
  public static final String STRUCT_TYPE = "struct";
  /**
   * The "left brace" character.
   */
  public static final String STRUCTURE_START_TOKEN = "{";
  /**
   * The "right brace" character.
   */
  public static final String STRUCTURE_END_TOKEN = "}";
  /**
   * The "left brace" character.
   */
  public static final String ATTRIBUTE_START_TOKEN = "{";
  /**
   * The "right brace" character.
   */
  public static final String ATTRIBUTE_END_TOKEN = "}";
  /**
   * The "pound" character.
   */
  public static final String ATTRIBUTE_VALUE_DELIMITER_TOKEN = "#";
  
  public static final String[] TOKENS = {
    STRUCTURE_START_TOKEN,
    STRUCTURE_END_TOKEN,
    ATTRIBUTE_START_TOKEN,
    ATTRIBUTE_END_TOKEN,
    ATTRIBUTE_VALUE_DELIMITER_TOKEN
  };
  
  public static String TOKEN_STRING;
  
  /**
   * Builds the StringTokenizer delimiter set from every token. "{" and "}" appear twice, which
   * does not matter because the delimiters are treated as a set of characters.
   */
  static 
  {
    StringBuilder tokens = new StringBuilder();
    for (String token : TOKENS)
    {
      tokens.append(token);
    }
    TOKEN_STRING = tokens.toString();
  }
  
  /**
   * The {@link ItemListParser} used to parse attribute value lists.
   */
  protected static final ItemListParser ITEM_LIST_PARSER =
    ItemListParser.newItemListParser(AbstractCollectionProperty.LIST_START_TOKEN,
                                     AbstractCollectionProperty.LIST_END_TOKEN);

   /**
   * The structure definition for this structure.
   */
  private StructureDefinition structureDefinition;
  /**
   * The values for each of the attributes in this structure.
   */
  private final Object[] values;

  /**
   * Creates a <code>Structure</code> with the given <code>StructureDefinition</code> and the given values.
   *
   * @param structureDefinition The <code>StructureDefinition</code> for the <code>Structure</code>.
   * @param values              The attribute values of the <code>Structure</code>.
   */
  public DefaultStructure(StructureDefinition structureDefinition, Object[] values)
  {
    this.structureDefinition = structureDefinition;
    this.values = values;
  }

  /**
   * {@inheritDoc}
   */
  public Object clone()
  {
    // We need to duplicate ArrayList objects so that they are not shared.
    int attributeCount = structureDefinition.getAttributeCount();
    // Sized by the definition's attribute count, so values must hold at least that many entries.
    Object[] newValues = new Object[attributeCount];
    
    for (int i = 0; i < attributeCount; i++) 
    {
      if (values[i] instanceof ArrayList)
      {
        // Nested structures and other values stay shared with the original.
        newValues[i] = ((ArrayList)values[i]).clone();
      }
      else
      {
        newValues[i] = values[i];
      }
    }
    
    return new DefaultStructure(structureDefinition, newValues);
  }
  
  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    // String values are wrapped in double quotes and values are joined by single spaces. A string
    // "a" and the integer 1 give {"a" 1}.
    StringBuffer b = new StringBuffer("{");
    for (int i = 0; i < values.length; i++)
    {
      if (i > 0)
        b.append(" ");
      if (values[i] instanceof String)
        b.append("\"");
      b.append(String.valueOf(values[i]));
      if (values[i] instanceof String)
        b.append("\"");
    }
    b.append("}");
    return b.toString();
  }

  /**
   * {@inheritDoc}
   */
  public int getAttributeCount()
  {
    return values.length;
  }

  /**
   * {@inheritDoc}
   */
  public String getAttributeName(int index)
  {
    return structureDefinition.getAttributeName(index);
  }

  /**
   * {@inheritDoc}
   */
  public Object getAttributeValue(int index)
  {
    return values[index];
  }

  /**
   * {@inheritDoc}
   */
  public Object getAttributeValue(String name)
  {
    int index = structureDefinition.getAttributeIndex(name);
    // An unknown name gives null rather than an exception.
    return (index >= 0 ? values[index] : null);
  }

  /**
   * Sets the value for an attribute.
   */
  protected void setAttributeValue(int index, Object value)
  {
    // A null value leaves the previous value in place. readStructure relies on this, so an
    // attribute that reads as null keeps its default.
    if (value != null)
      values[index] = value;
  }

  /**
   * {@inheritDoc}
   */
  public Structure changeAttributeValue(int index, Object value)
  {
    // Cloning first leaves this structure unchanged. List values are copied, so edits through the
    // result do not reach this one.
    DefaultStructure struct = (DefaultStructure)clone();
    struct.setAttributeValue(index, value);
    return struct;
  }

  /**
   * Creates a <code>Structure</code> with the default values of the given <code>StructureDefinition </code>.
   *
   * @param structureDefinition The <code>StructureDefinition</code> for the new <code>Structure</code>.
   * @return A new <code>Structure</code> with default values.
   */
  public static DefaultStructure getDefaultStructure(StructureDefinition structureDefinition)
  {
    int attributeCount = structureDefinition.getAttributeCount();
    Object[] values = new Object[attributeCount];
    for (int i = 0; i < attributeCount; i++)
    {
      // getDefaultValue copies list defaults, so structures do not share list instances.
      values[i] = structureDefinition.getAttributeDescriptor(i).getDefaultValue();
    }
    return new DefaultStructure(structureDefinition, values);
  }


  /**
   * The tokenizer keeps "{", "}" and "#" as tokens, so a value containing any of them shifts the
   * token sequence. "{struct{p}{n#7}}" splits into {, struct, {, p, }, {, n, #, 7, }, }. Any
   * failure prints the stack trace and returns null.
   */
  public static DefaultStructure readStructure(String structureString, StructureDefinition structureDefinition)
  {
    try
    {
      StringTokenizer tok = new StringTokenizer(structureString, TOKEN_STRING, true);
      List listTok = new LinkedList();
      while (tok.hasMoreTokens())
        listTok.add(tok.nextToken());
      return readStructure(listTok.iterator(), structureDefinition);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reads a <code>Structure</code> from a sequence of tokens.
   *
   * @param it                  The token iterator to read the structure from.
   * @param structureDefinition The structure definition to use.
   * @return The parsed <code>Structure</code> or null if parsing failed.
   */
  private static DefaultStructure readStructure(Iterator<String> it, StructureDefinition structureDefinition)
  {
    // Starting from defaults means attributes that read as null keep their default value.
    DefaultStructure struct = getDefaultStructure(structureDefinition);
    try
    {
      // Token order mirrors writeStructure. Attributes are matched by position, not by the name
      // read into key, so the string must list them in the definition's order.
      it.next();//{
      it.next();//"struct"
      it.next();//{
      String structID = it.next();//ID
      it.next();//}
      int count = structureDefinition.getAttributeCount();
      for (int i = 0; i < count; ++i)
      {
        it.next();//{
        String key = it.next();
        it.next(); //"#"
        ValueDescriptor vd = structureDefinition.getAttributeDescriptor(i);
        Object value;
        boolean ended = false;
        if (vd instanceof StructurePropertyDescriptor)
        {
          // The nested call consumes the nested structure's own closing "}". The outer loop then
          // consumes the attribute's "}".
          value = readStructure(it, ((StructurePropertyDescriptor)vd).getStructureDefinition());
          if (value == null)
            return null;
        }
        else
        {
          String token = it.next();
          ended = ATTRIBUTE_END_TOKEN.equals(token);
          value = structureDefinition.getAttributeDescriptor(i).readValue(ended ? "" : token);
        }
        struct.setAttributeValue(i, value);
        if (!ended)
          it.next();   //"}"
      }
      it.next();  //"}"
      return struct;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Returns a character sequence representation of the given <code>Structure</code>.
   *
   * @param structure The <code>Structure</code> to write.
   * @return The character sequence representation of the given <code>Structure</code>.
   */
  public static String writeStructure(Structure structure, StructureDefinition structureDefinition)
  {
    // The output has no escaping. A definition "p" with one attribute "n" written as "7" gives
    // "{struct{p}{n#7}}".
    StringBuilder b = new StringBuilder();

    b.append(STRUCTURE_START_TOKEN);

    b.append(STRUCT_TYPE);

    b.append(ATTRIBUTE_START_TOKEN);
    b.append(structureDefinition.getID());
    b.append(ATTRIBUTE_END_TOKEN);

    for (int i = 0; i < structureDefinition.getAttributeCount(); i++)
    {
      b.append(ATTRIBUTE_START_TOKEN);
      b.append(structureDefinition.getAttributeName(i));
      b.append(ATTRIBUTE_VALUE_DELIMITER_TOKEN);
      b.append(structureDefinition.getAttributeDescriptor(i).writeValue(structure.getAttributeValue(i)));
      b.append(ATTRIBUTE_END_TOKEN);
    }

    b.append(STRUCTURE_END_TOKEN);
    return b.toString();
  }
  
  /**
   * Writes the default structure, reads it back and writes it again, printing both lines so the
   * round trip can be compared.
   */
  public static void main(String[] args)
  {
    DefaultStructureDefinition def0 = new DefaultStructureDefinition("subdummy1");
    def0.addAttribute(new StringProperty("string", "default value"));
    def0.addAttribute(new IntegerProperty("integer", 42));
    
    DefaultStructureDefinition def = new DefaultStructureDefinition("dummy1");
    def.addAttribute(new StringProperty("string", "default value"));
    def.addAttribute(new IntegerProperty("integer", 42));
    def.addAttribute(new DoubleProperty("double", 37.4d));
    def.addAttribute(new BooleanProperty("boolean", true));
    def.addAttribute(new DateProperty("date", new Date(), ValueType.DATE));
    def.addAttribute(new DateProperty("time", new Date(), ValueType.TIME));
    def.addAttribute(new DateProperty("timestamp", new Date(), ValueType.TIMESTAMP));
    def.addAttribute(new StructureProperty("structure", def0));
    def.addAttribute(new StringListProperty("stringList"));
    def.addAttribute(new IntegerListProperty("integerList"));
    def.addAttribute(new DoubleListProperty("doubleList"));
    def.addAttribute(new BooleanListProperty("booleanList"));
    def.addAttribute(new DateListProperty("dateList", ValueType.DATE));
    def.addAttribute(new DateListProperty("timeList", ValueType.TIME));
    def.addAttribute(new DateListProperty("timestampList", ValueType.TIMESTAMP));
    
    String one = writeStructure(getDefaultStructure(def), def);
    
    System.err.println(one);
    
    String two = writeStructure(readStructure(one, def), def);
    
    System.err.println(two);
  }
}
