/*
 * Each test opens the example dialog through a new DialogFixture, and the AfterEach method closes
 * it. Buttons, texts and tabs are found by walking the dialog's component tree with
 * DialogFixture.find. Actions that change Swing state run on the event thread through onEdt. An
 * onEdt call that returns null right after an action waits for the events that action queued, so
 * the checks that follow see the results.
 */
package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.obvezo.framework.common.container.Container;
import com.obvezo.framework.common.core.CallbackRequest;
import com.obvezo.framework.common.core.CallbackResponse;
import com.obvezo.ui.common.ProgressBar;
import com.obvezo.ui.common.action.ExecuteFeature;
import com.obvezo.ui.swing.common.ProgressBarImp;
import com.obvezo.ui.swing.common.ToolButton;
import com.obvezo.ui.swing.control.ModelViewerPanel;

import stubs.host.StubSession;

/**
 * The toolbar's system actions (run the feature through the host, clear its containers) and the
 * model viewer panel, on the example dialog.
 */
class FeatureExecutionTest
{
	/**
	 * A field initialiser, so each test method gets its own opened dialog, since JUnit makes a new
	 * instance per test method by default.
	 */
	private final DialogFixture dialog = new DialogFixture().open();

	@AfterEach
	void close()
	{
		dialog.close();
	}

	@Test
	void runSetsTheHostsContainersAndClearEmptiesThem() throws Exception
	{
		assertTrue(showing("No model yet: run the feature."));
		assertFalse(button("Clear").isEnabled());
		// Run validates, has the host prepare and execute the task behind a progress bar, which
		// the execution thread closes, and sets the result containers.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> DialogFixture.onEdt(() -> {
			// Runs inside onEdt under a preemptive timeout, so a run that hangs fails after twenty
			// seconds instead of blocking the suite.
			button("Run").doClick();
			return null;
		}));
		// Flushes the work that execution posted back to the event thread, such as closing the
		// progress bar and switching the status text.
		DialogFixture.onEdt(() -> null);
		Container model = dialog.feature.getContainer("model");
		assertNotNull(dialog.feature.getContainer("report"));
		assertTrue(new String(model.getContentFromInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("scoreStep"));
		// The progress bar is a window owned by the frame; it must exist, yet none of the owned
		// windows may still be showing.
		Window[] owned = dialog.frame.getOwnedWindows();
		assertTrue(Arrays.stream(owned).anyMatch(w -> w instanceof ProgressBarImp));
		assertFalse(Arrays.stream(owned).anyMatch(Window::isShowing));
		assertTrue(showing("A model has been built."));
		assertFalse(showing("No model yet: run the feature."));
		assertTrue(button("Clear").isEnabled() && button("Clear report").isEnabled());

		// Clearing the report alone must leave the model and the Clear button; Clear afterwards
		// removes the model and disables itself.
		DialogFixture.onEdt(() -> {
			button("Clear report").doClick();
			return null;
		});
		assertNull(dialog.feature.getContainer("report"));
		assertNotNull(dialog.feature.getContainer("model"));
		assertFalse(button("Clear report").isEnabled());
		assertTrue(button("Clear").isEnabled());
		DialogFixture.onEdt(() -> {
			button("Clear").doClick();
			return null;
		});
		assertNull(dialog.feature.getContainer("model"));
		assertFalse(button("Clear").isEnabled());
		assertTrue(showing("No model yet: run the feature."));
	}

	@Test
	void aFailingExecutionStillClosesTheProgressBar()
	{
		// A one-element array lets the anonymous progress bar set a flag that the test reads.
		boolean[] disposed = { false };
		// A progress bar that ignores showing, never reports cancel and records only dispose.
		ProgressBar bar = new ProgressBar()
		{
			public void setVisible(boolean visible)
			{
			}

			public boolean isCancel()
			{
				return false;
			}

			public void dispose()
			{
				disposed[0] = true;
			}
		};
		// A session whose host callback throws, so ExecuteFeature fails during its call to the
		// host.
		StubSession failing = new StubSession(dialog.application)
		{
			public boolean handleCallback(CallbackRequest request, CallbackResponse response)
			{
				throw new IllegalStateException("host failed");
			}
		};
		// The host's exception reaches the caller of run, and the bar must still have been
		// disposed.
		assertThrows(IllegalStateException.class, () -> new ExecuteFeature(failing, dialog.feature, bar).run());
		assertTrue(disposed[0]);
	}

	@Test
	void modelViewerFollowsItsContainerAndKeepsItsPlaceholderWithoutTheViewer() throws Exception
	{
		ModelViewerPanel viewer = DialogFixture.find(dialog.root(), ModelViewerPanel.class, p -> true);
		JTabbedPane tabs = DialogFixture.find(dialog.root(), JTabbedPane.class, t -> t.indexOfTab("Model") >= 0);
		assertTrue(DialogFixture.texts(viewer).contains("No model available."));
		// A container from the application's container support, given a minimal PMML text as its
		// content.
		Container container = dialog.application.getFrameworkApplicationSupport().getContainerSupport().newContainer(false);
		container.setContentFromInputStream(new ByteArrayInputStream("<PMML/>".getBytes(StandardCharsets.UTF_8)));
		// Another container leaves the tabs alone; the named one shows the model tab.
		DialogFixture.onEdt(() -> {
			dialog.feature.setContainer("report", container);
			return null;
		});
		// Setting the report container leaves the first tab, Fields, selected.
		assertEquals("Fields", tabs.getTitleAt(tabs.getSelectedIndex()));
		DialogFixture.onEdt(() -> {
			dialog.feature.setContainer("model", container);
			return null;
		});
		// Lets the tab switch queued by the model container change run before the selection is
		// read.
		DialogFixture.onEdt(() -> null);
		assertEquals("Model", tabs.getTitleAt(tabs.getSelectedIndex()));
		// The panel keeps its placeholder text even after the Model tab is selected.
		assertTrue(DialogFixture.texts(viewer).contains("No model available."));
	}

	@Test
	void updatingTheModelWithoutTheViewerKeepsItsPmml() throws Exception
	{
		Container container = dialog.application.getFrameworkApplicationSupport().getContainerSupport().newContainer(false);
		container.setContentFromInputStream(new ByteArrayInputStream("<PMML/>".getBytes(StandardCharsets.UTF_8)));
		// Sets and then updates the model container in one event-thread task; its content must
		// still read back unchanged.
		DialogFixture.onEdt(() -> {
			dialog.feature.setContainer("model", container);
			dialog.feature.updateContainer("model");
			return null;
		});
		assertEquals("<PMML/>", new String(dialog.feature.getContainer("model").getContentFromInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	private ToolButton button(String text)
	{
		// Null when no ToolButton carries exactly that text.
		return DialogFixture.find(dialog.root(), ToolButton.class, b -> text.equals(b.getText()));
	}

	private boolean showing(String text)
	{
		// If no text component has exactly this text, find gives null and the call throws, which
		// fails the test.
		return DialogFixture.find(dialog.root(), JTextComponent.class, t -> text.equals(t.getText())).isShowing();
	}
}
