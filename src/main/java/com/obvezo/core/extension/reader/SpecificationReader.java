package com.obvezo.core.extension.reader;

import com.obvezo.core.extension.ExtensionUtilities;
import com.obvezo.core.extension.SpecificationElement;
import com.obvezo.core.extension.SpecificationRoot;
import com.obvezo.core.extension.exception.PaswSpecificationException;
import com.obvezo.core.extension.exception.PaswSpecificationNotFoundException;
import com.obvezo.core.extension.specification.AbstractSpecificationRoot;
import com.obvezo.core.extension.specification.AppDetailsSpecification;
import com.obvezo.core.extension.specification.AppExtensionSpecification;
import com.obvezo.core.extension.specification.AppFeatureSpecification;
import com.obvezo.core.extension.specification.AppSetPropertySpecification;
import com.obvezo.core.extension.specification.ExtensionSpecification;
import com.obvezo.core.extension.specification.FeatureSpecification;
import com.obvezo.core.extension.specification.InsertUserInterfaceSpecification;
import com.obvezo.core.extension.specification.PanelChildGroup;
import com.obvezo.core.extension.specification.PropertiesPanelInsertSpecification;
import com.obvezo.core.extension.specification.SideBarControlInsertSpecification;
import com.obvezo.core.extension.specification.TabbedPanelSpecification;
import com.obvezo.core.extension.specification.TabsInsertSpecification;
import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.extension.XMLElement;
import com.obvezo.resource.CFResUtil;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads a specification file (extension, module or app extension) into a tree of specification
 * elements. Element X becomes an XSpecification built through its (SpecificationElement parent)
 * constructor, attributes go through setAttribute, child elements through addChildElement and
 * the comments inside an element through setComments. An app extension is merged into the
 * extension it names, and that extension is returned.
 */
public class SpecificationReader
{
	private static final String VERSION = "version";
	private static final List<String> ROOT_NAMES = Arrays.asList(new String[] { "Extension", "Module", "AppExtension" });

	/**
	 * Children of an app feature's Properties and Validations that are added to the feature's own.
	 */
	private static final String[] PROPERTIES_CHILDREN = { "Property", "IncludePropertySet", "ImportProperties" };
	private static final String[] VALIDATIONS_CHILDREN = { "Validation" };

	public SpecificationReader()
	{
	}

	/**
	 * @param provider source of the file and of any file it refers to
	 * @param fileName name of the file within the provider
	 * @param applicationInternalName internal name of the running application; an app extension
	 *            for another application is refused
	 * @param validate whether each element's validate() is called once it is complete
	 * @return the root; for an app extension, the extension it was merged into
	 * @throws PaswException if the file cannot be read or is not a valid specification; I/O
	 *             failures are the cause
	 */
	public SpecificationRoot readSpecification(InputStreamProvider provider, String fileName, String applicationInternalName,
			boolean validate) throws PaswException
	{
		SpecificationRoot root = readRoot(provider, fileName, validate);

		if (root instanceof AppExtensionSpecification)
		{
			return mergeAppExtension(provider, fileName, (AppExtensionSpecification) root, applicationInternalName, validate);
		}
		return root;
	}

	/**
	 * Reads one file without merging. The primary element must be a known root with a version.
	 */
	protected SpecificationRoot readRoot(InputStreamProvider provider, String fileName, boolean validate) throws PaswException
	{
		Element rootElement = readDocument(provider, fileName).getDocumentElement();
		String rootName = rootElement.getTagName();

		if (!ROOT_NAMES.contains(rootName))
		{
			throw new PaswSpecificationException(getMessage("BAD_PRIMARY_ELEMENT", rootName));
		}
		if (!rootElement.hasAttribute(VERSION))
		{
			throw new PaswSpecificationException(getMessage("MISSING_VERSION"));
		}

		AbstractSpecificationRoot root = (AbstractSpecificationRoot) createElement(rootElement, null, validate);
		root.setOwnerLocation(provider.getOwnerURL());
		return root;
	}

	protected Document readDocument(InputStreamProvider provider, String fileName) throws PaswException
	{
		DocumentBuilder builder;

		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			builder = factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			throw new PaswSpecificationException(getMessage("DOM_CREATION_ERROR"), e);
		}

		InputStream in = provider.getInputStream(fileName);
		Document document = null;
		PaswException failure = null;

		try
		{
			document = builder.parse(in);
		}
		catch (IOException e)
		{
			failure = new PaswSpecificationException(getMessage("CANT_READ_STREAM", fileName), e);
		}
		catch (SAXException e)
		{
			failure = new PaswSpecificationException(getMessage("CANT_READ_STREAM", fileName), e);
		}

		try
		{
			in.close();
		}
		catch (IOException e)
		{
			// A read failure is reported before a close failure.
			if (failure == null)
			{
				failure = new PaswSpecificationException(getMessage("CANT_CLOSE_STREAM", fileName), e);
			}
		}

		if (failure != null)
		{
			throw failure;
		}
		return document;
	}

	/**
	 * Builds the element for a DOM element and, depth first, all its children.
	 */
	protected SpecificationElement createElement(Element domElement, SpecificationElement parent, boolean validate)
			throws PaswSpecificationException
	{
		String name = domElement.getTagName();
		Class<? extends SpecificationElement> elementClass = ExtensionUtilities.getInstance().getExtensionItemClass(name);

		if (elementClass == null)
		{
			throw new PaswSpecificationException(getMessage("UNKNOWN_UI_ELEMENT", name));
		}

		SpecificationElement element;

		try
		{
			element = elementClass.getConstructor(SpecificationElement.class).newInstance(parent);
		}
		catch (Exception e)
		{
			throw new PaswSpecificationException(getMessage("UNKNOWN_UI_ELEMENT", name), e);
		}

		NamedNodeMap attributes = domElement.getAttributes();

		for (int i = 0; i < attributes.getLength(); i++)
		{
			Attr attribute = (Attr) attributes.item(i);
			String attributeName = attribute.getName();

			// Namespace declarations and schema hints are not element attributes.
			if (attributeName.equals("xmlns") || attributeName.startsWith("xmlns:") || attributeName.startsWith("xsi:"))
			{
				continue;
			}
			element.setAttribute(attributeName, attribute.getValue());
		}

		List<String> comments = new ArrayList<String>();

		for (Node child = domElement.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				element.addChildElement(createElement((Element) child, element, validate));
			}
			else if (child.getNodeType() == Node.COMMENT_NODE)
			{
				comments.add(child.getNodeValue());
			}
		}

		if (!comments.isEmpty())
		{
			element.setComments(comments.toArray(new String[comments.size()]));
		}
		if (validate)
		{
			element.validate();
		}
		return element;
	}

	/**
	 * Reads the extension the app extension names (through the same provider) and merges each
	 * AppFeature into the Feature it names.
	 */
	protected ExtensionSpecification mergeAppExtension(InputStreamProvider provider, String fileName,
			AppExtensionSpecification appExtension, String applicationInternalName, boolean validate) throws PaswException
	{
		if (appExtension.isAttributeSpecified(AppExtensionSpecification.APP_NAME)
				&& !appExtension.getAppName().equals(applicationInternalName))
		{
			throw new PaswSpecificationException(getMessage("BAD_APP_NAME", appExtension.getAppName()));
		}

		String extensionName = appExtension.getExtension();

		if (extensionName == null || extensionName.length() == 0)
		{
			throw new PaswSpecificationException(getMessage("MISSING_EXTENSION"));
		}

		SpecificationRoot root;

		try
		{
			root = readRoot(provider, extensionName, validate);
		}
		catch (PaswSpecificationNotFoundException e)
		{
			throw new PaswSpecificationException(getMessage("CANT_FIND_EXTENSION", extensionName), e);
		}

		if (!(root instanceof ExtensionSpecification))
		{
			throw new PaswSpecificationException(getMessage("CANT_FIND_EXTENSION", extensionName));
		}

		ExtensionSpecification extension = (ExtensionSpecification) root;
		appExtension.setExtensionSpecification(extension);

		Iterator<AppFeatureSpecification> it = appExtension.getChildElements(AppExtensionSpecification.APP_FEATURE);

		while (it.hasNext())
		{
			mergeAppFeature(extension, it.next(), fileName);
		}
		return extension;
	}

	protected void mergeAppFeature(ExtensionSpecification extension, AppFeatureSpecification appFeature, String fileName)
			throws PaswSpecificationException
	{
		String featureId = appFeature.getStringAttribute(AppFeatureSpecification.FEATURE_ID);

		if (featureId == null || featureId.length() == 0)
		{
			throw new PaswSpecificationException(getMessage("MISSING_FEATURE", fileName));
		}

		FeatureSpecification feature = findFeature(extension, featureId);

		if (feature == null)
		{
			throw new PaswSpecificationException(getMessage("CANT_FIND_FEATURE", featureId));
		}

		AppDetailsSpecification appDetails = (AppDetailsSpecification) appFeature.getChildElement(AppFeatureSpecification.APP_DETAILS);

		if (appDetails != null)
		{
			feature.setAppDetails(appDetails);
		}
		if (appFeature.isAttributeSpecified(AppFeatureSpecification.DLG_TITLE_KEY))
		{
			feature.setDialogTitleKey(appFeature.getStringAttribute(AppFeatureSpecification.DLG_TITLE_KEY));
		}

		Iterator<AppSetPropertySpecification> appSetIt = appFeature.getChildElements(AppFeatureSpecification.APP_SET_PROPERTY);

		while (appSetIt.hasNext())
		{
			AppSetPropertySpecification appSetProperty = appSetIt.next();
			feature.addAppSetProperty(appSetProperty.getProperty(), appSetProperty.getPreference());
		}

		mergeChildren(feature, appFeature.getChildElement(AppFeatureSpecification.APP_PROPERTIES), PROPERTIES_CHILDREN);
		mergeChildren(feature, appFeature.getChildElement(AppFeatureSpecification.VALIDATIONS), VALIDATIONS_CHILDREN);

		InsertUserInterfaceSpecification insert = (InsertUserInterfaceSpecification) appFeature
				.getChildElement(AppFeatureSpecification.INSERT_UI);

		if (insert != null)
		{
			insertUserInterface(feature, featureId, insert);
		}
	}

	protected FeatureSpecification findFeature(ExtensionSpecification extension, String featureId)
	{
		Iterator<XMLElement> it = extension.getChildElements("Feature");

		while (it.hasNext())
		{
			XMLElement feature = it.next();

			if (featureId.equals(feature.getIdentifier()))
			{
				return (FeatureSpecification) feature;
			}
		}
		return null;
	}

	/**
	 * Adds the children of an app feature element (Properties, Validations) to the feature's
	 * element of the same name, or adds the whole element when the feature has none.
	 */
	protected void mergeChildren(FeatureSpecification feature, XMLElement appElement, String[] childNames)
			throws PaswSpecificationException
	{
		if (appElement == null)
		{
			return;
		}

		XMLElement target = feature.getChildElement(appElement.getElementName());

		if (target == null)
		{
			feature.addChildElement(appElement);
			return;
		}
		for (String childName : childNames)
		{
			addChildren(target, appElement.getChildElements(childName));
		}
	}

	/**
	 * Inserts tabs into a Tabs element (the one with tabsId, else the feature's UserInterface
	 * Tabs), tabs into the Tabs of a side bar TabbedPanel, and panel components at an Anchor.
	 */
	protected void insertUserInterface(FeatureSpecification feature, String featureId, InsertUserInterfaceSpecification insert)
			throws PaswSpecificationException
	{
		Iterator<TabsInsertSpecification> tabsIt = insert.getChildElements(InsertUserInterfaceSpecification.TABS_INSERT);

		while (tabsIt.hasNext())
		{
			TabsInsertSpecification tabsInsert = tabsIt.next();
			XMLElement tabs;

			if (tabsInsert.isAttributeSpecified(TabsInsertSpecification.TABS_ID))
			{
				tabs = feature.findElement("Tabs", tabsInsert.getTabsId());
				if (tabs == null)
				{
					throw new PaswSpecificationException(getMessage("CANT_FIND_TABS", tabsInsert.getTabsId()));
				}
			}
			else
			{
				tabs = feature.getChildElement(new String[] { "UserInterface", "Tabs" });
				if (tabs == null)
				{
					throw new PaswSpecificationException(getMessage("MISSING_TABBED_PANE", featureId));
				}
			}
			addChildren(tabs, tabsInsert.getChildElements(TabsInsertSpecification.TABS));
		}

		Iterator<SideBarControlInsertSpecification> sideBarIt = insert.getChildElements(InsertUserInterfaceSpecification.SIDEBAR_INSERT);

		while (sideBarIt.hasNext())
		{
			SideBarControlInsertSpecification sideBarInsert = sideBarIt.next();
			String panelId = sideBarInsert.getTabbedPanelId();

			if (panelId == null || panelId.length() == 0)
			{
				throw new PaswSpecificationException(getMessage("MISSING_SIDEBAR_CTRL", featureId));
			}

			XMLElement panel = feature.findElement("TabbedPanel", panelId);

			if (panel == null || panel.getEnumAttribute(TabbedPanelSpecification.STYLE) != TabbedPanelSpecification.Style.SIDEBAR)
			{
				throw new PaswSpecificationException(getMessage("CANT_FIND_SIDEBAR", panelId));
			}

			XMLElement tabs = panel.getChildElement("Tabs");

			if (tabs == null)
			{
				throw new PaswSpecificationException(getMessage("MISSING_TABBED_PANE", panelId));
			}
			addChildren(tabs, sideBarInsert.getChildElements(SideBarControlInsertSpecification.TABS));
		}

		Iterator<PropertiesPanelInsertSpecification> panelIt = insert
				.getChildElements(InsertUserInterfaceSpecification.PROPERTIES_PANEL_INSERT);

		while (panelIt.hasNext())
		{
			PropertiesPanelInsertSpecification panelInsert = panelIt.next();
			String anchorId = panelInsert.getAnchorId();
			XMLElement anchor = anchorId == null ? null : feature.findElement("Anchor", anchorId);

			if (anchor == null)
			{
				throw new PaswSpecificationException(getMessage("CANT_FIND_ANCHOR", anchorId));
			}
			addChildren(anchor, panelInsert.getChildElements(PanelChildGroup.PANEL_COMPONENTS));
		}
	}

	protected void addChildren(XMLElement target, Iterator<XMLElement> children) throws PaswSpecificationException
	{
		while (children != null && children.hasNext())
		{
			((SpecificationElement) target).addChildElement(children.next());
		}
	}

	/**
	 * A message of the framework bundle, formatted with the arguments.
	 */
	protected String getMessage(String key, Object... arguments)
	{
		return String.format(CFResUtil.getString(key), arguments);
	}
}
