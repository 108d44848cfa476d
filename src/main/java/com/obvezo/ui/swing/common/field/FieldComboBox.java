/*
 * Single-field combo box that installs a Metal-based UI with an image arrow button and a
 * FieldComboPopup, and renders entries with a FieldListRenderer. Whenever the model's isValidValue
 * rejects the selected item, getForeground turns the text red and getToolTipText returns no text.
 * Each tooltip request reconfigures one shared tooltip label through UIUtilities, and
 * createToolTip hands back that same instance every time.
 */
package com.obvezo.ui.swing.common.field;

import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.CellRendererPane;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.plaf.metal.MetalComboBoxUI;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
 * Combobox that displays a list of fields allowing a selection of a single
 * field. 
 *
 */
public class FieldComboBox extends JComboBox  {
	private static Color INVALID_COLOUR = Color.red;
	
	private SwingResourceProvider resourceProvider;
	private FieldListRenderer fieldListRenderer;
	private FieldComboToolTip toolTip;
	/**
	 * Stays false until the constructor finishes, so getForeground and getToolTipText skip the
	 * model check for calls made during super construction and UI setup.
	 */
	private boolean initialised = false;
	
	/**
	 * Constructs a FieldComboBox from the specified model.
	 * 
	 * @param model - defines the model of the combobox.
	 * @param resourceProvider - allows for the retrieval of any bundled properties and resources.
	 */
	public FieldComboBox(FieldComboBoxModel model, SwingResourceProvider resourceProvider) {
		super(model);
		this.resourceProvider = resourceProvider;
		this.fieldListRenderer = new FieldListRenderer(resourceProvider);
		setUI(new FieldComboBoxUI());
		setRenderer(this.fieldListRenderer);
		toolTip = new FieldComboToolTip(this);
		ToolTipManager.sharedInstance().registerComponent(this);
		initialised = true;
	}
	
	public JToolTip createToolTip() {
		return toolTip;
	}
	
	public String getToolTipText(MouseEvent event) {
		String toolTipText;
		
		// A null text makes ToolTipManager show no tooltip for an invalid selection.
		if (initialised && !getFieldComboBoxModel().isValidValue(getSelectedItem())) {
			toolTipText = null;
		}

		else {
			toolTipText = this.getSelectedItem().toString();
		}
		// The label is reconfigured on every request, including the null-text case, so the shared
		// tooltip shows the selection as it stands at that request.
		toolTip.configureTooltip(toolTipText, fieldListRenderer);
		
		return toolTipText ;
	}
	
	public Point getToolTipLocation(MouseEvent event) {		
		// Centres the tooltip vertically over the combo at x 0: a 24-pixel combo and an 18-pixel
		// tooltip give (24 - 18) / 2 = 3.
		int offsetY = getPreferredSize().height - toolTip.getPreferredSize().height;
		offsetY = offsetY/2;
		return new Point( 0, offsetY );
	}
	
	public Color getForeground() {
		Color color;
		
		if (initialised && !getFieldComboBoxModel().isValidValue(getSelectedItem())) {
			color = INVALID_COLOUR;
		}
		else {
			color = super.getForeground();
		}
		
		return color;
	}
	
	public void setModel(ComboBoxModel model) {
		// A model that is not a FieldComboBoxModel fails here with a ClassCastException, which
		// keeps the cast in getFieldComboBoxModel valid.
		super.setModel((FieldComboBoxModel)model);
	}
	
	public FieldComboBoxModel getFieldComboBoxModel() {
		return (FieldComboBoxModel)this.getModel();
	}
	
	protected SwingResourceProvider getResourceProvider() {
		return this.resourceProvider;
	}
	
	
	private class FieldComboBoxUI extends MetalComboBoxUI {
		
		protected FieldComboPopup popup;
		
		protected JButton createArrowButton() {
			// The arrow shows the image found under the FieldSelection.fieldChooser resource key
			// instead of the default Metal arrow.
			JButton button = new MetalComboBoxButton( comboBox,
					new ImageIcon( FieldComboBox.this.resourceProvider.getImageURL("FieldSelection.fieldChooser") ),
					comboBox.isEditable(), currentValuePane, listBox );
			button.setMargin( new Insets( 1, 1, 1, 1 ) );
			return button;
		}
		
		protected ComboPopup createPopup() {
			return new FieldComboPopup(comboBox, resourceProvider);
		}
		
		protected FieldComboPopup getPopup() {
			return popup;
		}
	}
	
	/**
	 * Tooltip whose UI paints a JLabel prepared by configureTooltip rather than plain text.
	 */
	private static class FieldComboToolTip extends JToolTip {
		private FieldComboBox comboBox;	
		
		private FieldComboToolTip(FieldComboBox comboBox) {
			this.comboBox = comboBox;
			setComponent(comboBox);
			setUI(new ImageToolTipUI());
		}
			
		public void configureTooltip(String text, FieldListRenderer renderer) {
			
			ImageToolTipUI ui = (ImageToolTipUI)getUI();
			UIUtilities.getInstance().configureFieldToolTipLabel(ui.getLabel(), text,
					comboBox.getFieldComboBoxModel(), renderer);
			
		}
		
		private final class ImageToolTipUI extends MetalToolTipUI {
			
			JLabel label = new JLabel();
			CellRendererPane cellRendererPane = new CellRendererPane();
			
			public ImageToolTipUI() {
				label.setOpaque(true);
				label.setBackground(comboBox.getBackground());
				label.setForeground(comboBox.getForeground());
				label.setFont( comboBox.getFont() );
			}			
			
			public JLabel getLabel() {
				return this.label;
			}
			
			public void paint( Graphics g, JComponent c ) {
				// Paints the label inset by 2 pixels horizontally and 1 vertically, then a
				// one-pixel black frame. The frame's far edges sit at width-1 and height-1 so they
				// stay inside the painted area.
				Dimension size = getPreferredSize( null );
				cellRendererPane.paintComponent( g, label, null, 2, 1,
						(int)size.getWidth(), (int)size.getHeight() );
				g.setColor(Color.BLACK);
				g.drawRect(0,0,(int)size.getWidth()-1,(int)size.getHeight()-1);
			}
			
			public Dimension getPreferredSize( JComponent c ) {
				// Pads the label by 4 pixels in width and 2 in height to leave room for the inset
				// and frame, so a 60x16 label gives a 64x18 tooltip.
				return new Dimension( (int)( label.getPreferredSize().getWidth() ) + 4,
						( int)( label.getPreferredSize().getHeight() ) + 2 );
			}
		}
	}
}
