package com.obvezo.ui.swing.common;

import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.ProgressBar;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Modal "please wait" dialog shown while a feature executes. Showing it blocks until the execution
 * thread disposes it or the user presses Stop, which isCancel then reports. Texts come from the
 * system resources ProgressBar.Wait and ProgressBar.Stop.
 */
@SuppressWarnings("serial")
public class ProgressBarImp extends JDialog implements ProgressBar {

    private boolean cancel = false;
    private boolean finished = false;

    /**
     * @param owner the window the dialog is centred on
     * @param title the dialog title
     * @param resourceProvider the system resource provider
     */
    public ProgressBarImp(Frame owner, String title, SwingResourceProvider resourceProvider) {
        super(owner, title, true);
        init(resourceProvider);
    }

    public ProgressBarImp(Dialog owner, String title, SwingResourceProvider resourceProvider) {
        super(owner, title, true);
        init(resourceProvider);
    }

    private void init(SwingResourceProvider resourceProvider) {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JPanel content = new JPanel(new BorderLayout(10, 10));
        content.setBorder(new EmptyBorder(DialogUtil.getStandardDialogInsets()));

        content.add(new JLabel(resourceProvider.getLabel("ProgressBar.Wait")), BorderLayout.NORTH);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        content.add(bar, BorderLayout.CENTER);

        JButton stopButton = new JButton(resourceProvider.getLabel("ProgressBar.Stop"));
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel = true;
                ProgressBarImp.super.dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(stopButton);
        content.add(buttons, BorderLayout.SOUTH);

        setContentPane(content);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Showing is skipped when the execution has already ended.
     */
    public void setVisible(boolean visible) {
        synchronized (this) {
            if (visible && finished) {
                return;
            }
        }
        super.setVisible(visible);
    }

    public boolean isCancel() {
        return cancel;
    }

    /**
     * May be called from the execution thread; the window itself is closed on the event thread.
     */
    public void dispose() {
        synchronized (this) {
            finished = true;
        }
        if (SwingUtilities.isEventDispatchThread()) {
            super.dispose();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    ProgressBarImp.super.dispose();
                }
            });
        }
    }
}
