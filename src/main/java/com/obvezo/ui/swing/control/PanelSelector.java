package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.PanelItem;
import com.obvezo.ui.common.control.SelectorPanel;
import com.obvezo.ui.swing.SwingElement;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is a panel comprised of a list box (left panel) and a stack panel (right
 * panel) which allows a selection in the list box (left panel) to display a
 * different panel on the right side.
 *
 * As this component is dynamic in size, it should be used within a
 * JScrollPane.
 *
 * Tooltips for the list items is not currently supported.
 */
public class PanelSelector extends JPanel
                implements SelectorPanel, SwingElement, ListSelectionListener {
    /**
     * A single label is reused for every cell. Each call resets its state and returns the same
     * instance, so nothing from one cell may be kept.
     */
    class SelectorCellRenderer extends JLabel implements ListCellRenderer {
        /**
         * Create a new instance.
         */
        public SelectorCellRenderer() {
        }

    /**
     * {@inheritDoc}
     */
    public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
        setText(value.toString());
        if (value instanceof PanelItem) {
            // addPanel stores PanelItemImpl instances, which carry the optional icon.
            setIcon(((PanelItemImpl) value).getItemIcon());
        }
        if (list.isEnabled()) {
            setOpaque(true);
            if (isSelected) {
                // The selected row uses the list's selection colours only while the list has
                // keyboard focus. Without focus it falls back to light grey on black, so the
                // choice stays visible but looks inactive.
                if (itemList.hasFocus()) {
                    setBackground(list.getSelectionBackground());
                    setForeground(list.getSelectionForeground());
                } else {
                    setBackground(Color.lightGray);
                    setForeground(Color.black);
                }
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
        } else {
            // A disabled list paints no cell background, so the list's own background shows
            // through.
            setOpaque(false);
        }
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        handleBorder(list, cellHasFocus);
        return this;
    }

        private void handleBorder(JList list,
                        boolean cellHasFocus) {
            // The borders are static, so they are built from the current look and feel on the
            // first render and then shared by every selector.
            if (sNoFocusBorder == null || sFocusBorder == null) {
                createBorders();
            }
            Border border = null;
            if (cellHasFocus && list.isEnabled()) {
                border = sFocusBorder;
            } else {
                border = sNoFocusBorder;
            }
            setBorder(border);
        }

        /**
         * Both borders add 2 pixels of horizontal padding. The no-focus border reserves 1 pixel on
         * each side where the focus highlight border would be.
         */
        private void createBorders() {
            Border big = BorderFactory.createEmptyBorder(0, 2, 0, 2);

            sFocusBorder
                            = BorderFactory.createCompoundBorder(
                                            UIManager.getBorder("List."
                                                            + "focusCellHighlight"
                                                            + "Border"),
                                            big);
            sNoFocusBorder
                            = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1,
                                            1, 1, 1), big);
        }
    }

    /**
     * List model element. toString returns the list name, which is the text the renderer shows.
     * The description and help id are fixed at construction because their setters ignore the
     * argument.
     */
    public static class PanelItemImpl implements PanelItem {
        private String listName;
        private Icon icon;
        private String itemDesc;
        private JPanel panel;
        private String helpId;

        public PanelItemImpl(JPanel panel, String listName, Icon icon,
                        String itemDesc, String helpId) {
            this.panel = panel;
            this.listName = listName;
            this.icon = icon;
            this.itemDesc = itemDesc;
            this.helpId = helpId;
        }

        /**
         * @return the panel
         */
        public JPanel getPanel() {
            return panel;
        }

        /**
         * {@inheritDoc}
         */
        public String getListName() {
            return listName;
        }

        /**
         * {@inheritDoc}
         */
        public void setListName(String listName) {
            this.listName = listName;
        }

        /**
         * {@inheritDoc}
         */
        public Icon getItemIcon() {
            return icon;
        }

        /**
         * {@inheritDoc}
         */
        public String getItemDesc() {
            return itemDesc;
        }

        /**
         * {@inheritDoc}
         */
        public void setItemDesc(String desc) {
            // Currently not used, don't specify tool tip text
        }

        /**
         * {@inheritDoc}
         */
        public String getHelpID() {
            return helpId;
        }

        /**
         * {@inheritDoc}
         */
        public void setHelpID(String helpID) {
            // Currently not used, don't specify help id
        }

        /**
         * Provide the list name.
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return getListName();
        }
    }

    /**
     * Constructor, with name.
     *
     * @param name The name.
     */
    public PanelSelector(String name, String title, Integer mnemonic) {
        super(new GridBagLayout(), /* buffer */true);
        setName(name);
        initialize(title, mnemonic);
    }

    /**
     * Add a UI element.
     *
     * {@inheritDoc}
     */
    public int addUIElement(UIElement component, String resourcePrefix,
                    ResourceProvider rp) {
        // Only JPanel elements are added, and the component must also be a SwingElement and rp a
        // SwingResourceProvider. The result is always the last index, or -1 when nothing has been
        // added.
        if (component instanceof JPanel) {
            SwingResourceProvider srp = (SwingResourceProvider) rp;

            String label = srp.getLabel(resourcePrefix);
            if (label == null) {
                label = resourcePrefix;
            }
            addPanel((JPanel) ((SwingElement) component).asComponent(), label);
        }
        return getPanelCount() - 1;
    }

    /**
    * Get the selected index.
    *
    * {@inheritDoc}
    */
    public int getSelectedIndex() {
        return getSelectedPanel();
    }

   /**
    * Get the UI element at an index.
    */
    public UIElement getUIElementAt(int index) {
        // Indexes the list model, whose order the swapper panel's children need not follow.
        return (UIElement) ((PanelItemImpl) getPanelItem(index)).getPanel();
    }

    /**
     * Get the component corresponding to an ID.
     *
     * @param idStr the ID
     * @return the identified UI element
     */
    public UIElement getUIElement(String idStr) {
        int count = swapperPanel.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component component = swapperPanel.getComponent(i);
            // A null idStr throws here. The first matching child wins, and null is returned when
            // none matches.
            if (component instanceof UIElement && idStr.equals(
                            ((UIElement) component).getID())) {
                return (UIElement) component;
            }
        }
        return null;
    }

    /**
     * Get the number of UI elements.
     *
     * {@inheritDoc}
     */
    public int getUIElementCount() {
        return getPanelCount();
    }

    /**
     * Remove all UI elements.
     *
     * {@inheritDoc}
     */
    public void removeAllUIElements() {
        removeAllPanels();
    }

    /**
     * Remove a UI element at an index.
     *
     * @param index the index
     * @return true if UI element has been removed
     */
    public boolean removeUIElement(int index) {
        return removePanel(index);
    }

    /**
     * Set the selected index.
     *
     * {@inheritDoc}
     */
    public void setSelectedIndex(int index) {
        setSelectedPanel(index);
    }

    /**
     * Returns the selected component from the stack panel (right side).
     * @return The selected component, could be null.
     */
    public Component getSelectedComponent() {
        int index = getSelectedIndex();
        if (index == -1) {
            return null;
        } else {
            return ((PanelItemImpl) getPanelItem(index)).getPanel();
        }
    }

    /**
     * Add new panel to this panel selector.
     * @param panel The new panel to add.
     * @param listName The list name.
     */
    public void addPanel(JPanel panel, String listName) {
        addPanel(panel, listName,
                        /*icon*/ null,
                        /*item desc*/ "",
                        /*help id*/ "",
                        /*index*/ -1);
    }

    /**
     * Add new panel to this panel selector.
     * @param panel The new panel to add.
     * @param listName The list name.
     * @param icon The list item icon.
     * @param itemDesc The description for the list item. This would have been
     * tool tips.
     * @param helpId The associated help id.
     */
    public void addPanel(JPanel panel, String listName, Icon icon,
                    String itemDesc, String helpId) {
        addPanel(panel, listName, icon, itemDesc, helpId, -1);
    }

    /**
     * Add new panel to this panel selector.
     * @param panel The new panel to add.
     * @param listName The list name.
     * @param icon The list item icon.
     * @param itemDesc The description for the list item. This would have been
     * tool tips.
     * @param helpId The associated help id.
     * @param index Where in the list to insert the item at or
     * {@code -1} to append it at the end.
     */
    public void addPanel(JPanel panel, String listName, Icon icon,
                    String itemDesc, String helpId, int index) {
        // Any out-of-range index, including -1, appends. With 3 items, an index of 7 becomes 3.
        if (index < 0 || index > listModel.size()) {
            index = listModel.size();
        }
        listModel.add(index, new PanelItemImpl(panel, listName, icon, itemDesc,
                        helpId));
        swapperPanel.addPanel(panel, listName);
        recalcPreferredListSize();
        // The first panel added is selected automatically so the right side is never blank. Later
        // additions leave the selection alone.
        if (listModel.size() == 1) {
            setSelectedPanel(index);
        }
    }

    /**
     * Remove a named panel.
     * @param listName The list name to remove.
     * @return True if successfully removed, false otherwise.
     */
    public boolean removePanel(String listName) {
        return removePanel(findPanelIndex(listName));
    }

    /**
     * Remove a panel.
     * @param index The index to remove.
     * @return True if successfully removed, false otherwise.
     */
    public boolean removePanel(int index) {
        if (index < 0 || index >= listModel.size()) {
            return false;
        }
        // Read before the removal, because removing shifts the indexes that follow.
        boolean isSelected = itemList.getSelectedIndex() == index;
        // remove from list
        PanelItemImpl removedItem = (PanelItemImpl) listModel.remove(index);
        // now remove swapper panel
        swapperPanel.remove(removedItem.getPanel());
        recalcPreferredListSize();
        // Removing the selected panel moves the selection to the first one, and an emptied list
        // keeps no selection.
        if (isSelected && listModel.size() > 0) {
            setSelectedPanel(0);
        }
        return true;
    }

    /**
     * Remove all panels.
     */
    public void removeAllPanels() {
        listModel.clear();
        swapperPanel.removeAll();
        recalcPreferredListSize();
    }

    /**
     * Get panel count.
     * @return panel count.
     */
    public int getPanelCount() {
        return listModel.size();
    }

    /**
     * Set active panel.
     * @param listName The list name of the active panel.
     */
    public boolean setSelectedPanel(String listName) {
        return setSelectedPanel(findPanelIndex(listName));
    }

    /**
     * Set active panel.
     * @param index The index of the active panel.
     * @return True if the panel is added and selected, false otherwise.
     */
    public boolean setSelectedPanel(int index) {
        // An out-of-range index leaves the selection unchanged. A valid one triggers valueChanged,
        // which swaps the right side.
        if (index >= 0 && index < listModel.size()) {
            itemList.setSelectedIndex(index);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Get active panel.
     * @return The selected panel, -1 if no content.
     */
    public int getSelectedPanel() {
        return itemList.getSelectedIndex();
    }

    /**
     * Get panel item.
     * @param index The index to get.
     * @return The panel item.
     */
    public PanelItem getPanelItem(int index) {
        if (index >= 0 && index < listModel.size()) {
            return (PanelItem) listModel.get(index);
        }
        return null;
    }

    /**
     * Find index of panel item by list name.
     * @param listName The list name to find.
     * @return The index of the panel, -1 if not found.
     */
    public int findPanelIndex(String listName) {
        for (int i = 0; i < listModel.getSize(); i++) {
            // Names are compared exactly and the first match wins, so duplicate names hide later
            // items. A null argument matches nothing.
            if (getPanelItem(i).getListName().equals(listName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Change list item name.
     * @param index The index to change.
     * @param newName The new name.
     * @return True if the item has been renamed, false otherwise.
     */
    public boolean changeListItemName(int index, String newName) {
        if (index < 0 || index >= listModel.size()) {
            return false;
        }
        int oldIndex = itemList.getSelectedIndex();
        PanelItemImpl item = (PanelItemImpl) getPanelItem(index);
        item.setListName(newName);
        // The swapper keys panels by name, so a rename must re-register the panel. If the panel is
        // showing, it is reactivated under the new name.
        swapperPanel.removePanel(item.getPanel());
        swapperPanel.addPanel(item.getPanel(), newName);
        if (oldIndex == index) {
            // adjust active panel
            swapperPanel.setActivePanel(newName);
        }
        recalcPreferredListSize();
        return true;
    }

    /**
     * Called whenever the value of the selection changes.
     *
     * @param e the event that characterizes the change.
     */
    public void valueChanged(ListSelectionEvent e) {
        int selectedIndex = itemList.getSelectedIndex();
        // Adjusting events are skipped so that one selection gesture swaps the panel only once.
        if (e.getValueIsAdjusting()) {
            return;
        }
        // The index is -1 when the selection is cleared, for example after removeAllPanels.
        if (selectedIndex < 0) {
            return;
        }
        PanelItem item = getPanelItem(selectedIndex);
        swapperPanel.setActivePanel(item.getListName());
    }

    /**
     * Get the AWT component.
     *
     * {@inheritDoc}
     */
    public JComponent asComponent() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public String getID() {
        return getName();
    }

    /**
     * Return the list.
     *
     * @return the item list
     */
    public JList getItemList() {
        return itemList;
    }

    /**
     * Class initialization
     *
     * This is not a dialog-style, so no border is set on the panel.
     */
    protected void initialize(String title, Integer mnemonic) {
        // The left side is a list box with an element for each panel
        JLabel listLabel = new JLabel(title);

        listModel = new DefaultListModel();
        itemList = new JList(listModel);
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The fixed height of 26 is also used as the per-row height in recalcPreferredListSize.
        itemList.setFixedCellHeight(26);
        itemList.setCellRenderer(new SelectorCellRenderer());
        itemList.setPreferredSize(sMinListSize);
        listScrollPane = new JScrollPane(itemList);
        listScrollPane.setMinimumSize(sMinListSize);
        // The right side is a simple stack panel
        swapperPanel = new ComponentSwapperPanel();
        if (mnemonic != null) {
            listLabel.setDisplayedMnemonic(mnemonic);
            listLabel.setLabelFor(itemList);
        }
        // Do lay out
        add(listLabel, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                        GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 2, 0), 0, 0));
        // Only the list column has zero horizontal weight, so extra width goes to the swapper
        // panel.
        add(listScrollPane, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
                        GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 4), 0, 0));
        add(swapperPanel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                        GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                        new Insets(0, 4, 0, 0), 0, 0));
        // Set up event handling
        itemList.addListSelectionListener(this);
    }

    /**
     * Recalcuate the preferred list size and update the scroll pane.
     */
    protected void recalcPreferredListSize() {
        // Width is the larger of the 100-pixel floor and the widest name plus list insets plus
        // renderer insets, plus the vertical scroll bar when it shows. With the no-focus border
        // the renderer insets are 3 + 3, so a 120-pixel name in a list with no insets gives 126.
        int w = sMinListSize.width;

        Insets listInsets = itemList.getInsets();
        int borderWidth = listInsets.left + listInsets.right;
        int iconAndAlignWidth = 6;

        // A blank dummy cell is rendered only to read the renderer's border insets. Index 0 is
        // passed even when the list is empty because the renderer never reads the index. The
        // fallback of 6 is used only if the renderer is not a JLabel.
        Component c = itemList.getCellRenderer().getListCellRendererComponent(
                        itemList, "", 0, false, false);

        if (c instanceof JLabel) {
            Insets insets = ((JLabel) c).getInsets();

            iconAndAlignWidth = insets.left + insets.right;
        }
        for (int i = 0; i < listModel.getSize(); ++i) {
            PanelItem elem = (PanelItem) listModel.getElementAt(i);
            int nameWidth = SwingUtilities.computeStringWidth(itemList
                            .getFontMetrics(itemList.getFont()), elem
                            .getListName());

            w = Math.max(w, nameWidth + borderWidth + iconAndAlignWidth);
        }

        int scrollBarWidth = 0;
        JScrollBar sb = listScrollPane.getVerticalScrollBar();

        // The scroll bar's width counts only while it is visible, so a list that just began to
        // scroll gets wider on the next recalculation.
        if (sb.isVisible()) {
            scrollBarWidth = sb.getWidth();
        }
        w += scrollBarWidth;

        // Height grows with the fixed cell height, e.g. 5 items × 26 = 130, and never drops below
        // the 20-pixel floor when the list is empty.
        int h = Math.max(sMinListSize.height, itemList.getFixedCellHeight()
                        * listModel.getSize());

        // The list's preferred size is set explicitly, so it must be recalculated after every add,
        // remove or rename. Otherwise long names are clipped and extra rows are not reachable by
        // scrolling.
        itemList.setPreferredSize(new Dimension(w, h));
        listScrollPane.setMinimumSize(new Dimension(w + 4, h + 4));

        // Calling invalidate has the effect of adding the list scroll pane
        // to the re-layout queue.
        itemList.invalidate();
    }

    //
    // Fields
    //
    protected static Border sNoFocusBorder = null;
    protected static Border sFocusBorder = null;

    protected static final Dimension sMinListSize = new Dimension(100, 20);
    protected JList itemList;
    protected JScrollPane listScrollPane;
    protected DefaultListModel listModel;
    protected ComponentSwapperPanel swapperPanel;
}
