package com.obvezo.ui.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import com.obvezo.core.extension.feature.FeatureImpl;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.ui.common.FeatureUI;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.control.AbstractSwingControl;

import stubs.host.StubApplication;
import stubs.host.StubDataModel;
import stubs.host.StubDataModelProvider;
import stubs.host.StubSession;

/**
 * Opens the example feature's dialog the way the stand-in workbench does, in a frame on the event
 * thread, and answers the modal messages the dialog shows while a test runs.
 */
public class DialogFixture
{
	public final StubApplication application = new StubApplication("stub", "Stub", "stubs/extensions", "stubs/extensions");
	public final StubSession session = new StubSession(application);
	public final FeatureImpl feature = (FeatureImpl)application.getFrameworkApplicationSupport().getExtensionManager()
		.getExtension("stubs.stubextension")
		.newFeature("stubFeature", new StubDataModelProvider(StubDataModel.newSampleDataModel()), session);
	public final FrameworkSwingSupportImpl support = (FrameworkSwingSupportImpl)session.getFrameworkUISupport();
	public ExtensionObjectSwingUI ui;
	public JFrame frame;
	/** The texts of the modal messages closed so far. */
	public final List<String> messages = new ArrayList<String>();

	public DialogFixture open()
	{
		onEdt(() -> {
			ui = support.newSwingUI(feature);
			ui.refreshFromExtensionObject();
			frame = new JFrame("test");
			frame.getContentPane().add(ui.getRootComponent());
			frame.pack();
			frame.setVisible(true);
			return null;
		});
		return this;
	}

	public void close()
	{
		onEdt(() -> {
			if (frame != null)
			{
				frame.dispose();
			}
			return null;
		});
	}

	public ControlManager manager()
	{
		return ((FeatureUI)ui).getControlManager();
	}

	public AbstractSwingControl control(String property)
	{
		Control control = manager().getControl(property);
		if (control == null)
		{
			throw new IllegalArgumentException("no control for " + property);
		}
		return (AbstractSwingControl)control;
	}

	/** Runs the action on the event thread and answers its result. */
	public static <T> T onEdt(Callable<T> action)
	{
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		try
		{
			SwingUtilities.invokeAndWait(() -> {
				try
				{
					result.set(action.call());
				}
				catch (Exception e)
				{
					failure.set(e);
				}
			});
		}
		catch (InterruptedException | InvocationTargetException e)
		{
			throw new IllegalStateException(e);
		}
		if (failure.get() != null)
		{
			throw new IllegalStateException(failure.get());
		}
		return result.get();
	}

	/**
	 * Runs the action on the event thread while a watcher closes each modal dialog that it opens,
	 * pressing the button with the given text (or closing the window when there is none), and
	 * records the dialog's texts in {@link #messages}.
	 */
	public <T> T answering(String button, Callable<T> action)
	{
		Thread watcher = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted())
			{
				try
				{
					Thread.sleep(100);
					SwingUtilities.invokeAndWait(() -> {
						for (Window window : Window.getWindows())
						{
							if (window instanceof Dialog && ((Dialog)window).isModal() && window.isShowing())
							{
								messages.add(texts(window));
								AbstractButton press = find(window, AbstractButton.class, b -> button.equals(b.getText()));
								if (press != null)
								{
									press.doClick();
								}
								window.dispose();
							}
						}
					});
				}
				catch (InterruptedException e)
				{
					return;
				}
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
		});
		watcher.start();
		try
		{
			return onEdt(action);
		}
		finally
		{
			watcher.interrupt();
		}
	}

	/** All label, text and option pane texts under a component, joined by new lines. */
	public static String texts(Component root)
	{
		StringBuilder b = new StringBuilder();
		collect(root, b);
		return b.toString();
	}

	private static void collect(Component c, StringBuilder b)
	{
		String text = null;
		if (c instanceof JLabel)
		{
			text = ((JLabel)c).getText();
		}
		else if (c instanceof JTextComponent)
		{
			text = ((JTextComponent)c).getText();
		}
		else if (c instanceof JOptionPane)
		{
			text = String.valueOf(((JOptionPane)c).getMessage());
		}
		if (text != null && !text.isEmpty())
		{
			b.append(text).append('\n');
		}
		if (c instanceof Container)
		{
			for (Component child : ((Container)c).getComponents())
			{
				collect(child, b);
			}
		}
	}

	/** The first component of the type under the root that the test accepts, or null. */
	public static <T> T find(Component root, Class<T> type, Predicate<T> test)
	{
		if (type.isInstance(root) && test.test(type.cast(root)))
		{
			return type.cast(root);
		}
		if (root instanceof Container)
		{
			for (Component child : ((Container)root).getComponents())
			{
				T found = find(child, type, test);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** Every component of the type under the root. */
	public static <T> List<T> findAll(Component root, Class<T> type)
	{
		List<T> all = new ArrayList<T>();
		find(root, Component.class, c -> {
			if (type.isInstance(c))
			{
				all.add(type.cast(c));
			}
			return false;
		});
		return all;
	}

	/** The showing modal dialogs, for tests that look at one before it is answered. */
	public static List<JDialog> modalDialogs()
	{
		List<JDialog> dialogs = new ArrayList<JDialog>();
		for (Window window : Window.getWindows())
		{
			if (window instanceof JDialog && ((JDialog)window).isModal() && window.isShowing())
			{
				dialogs.add((JDialog)window);
			}
		}
		return dialogs;
	}

	public JComponent root()
	{
		return ui.getRootComponent();
	}
}
