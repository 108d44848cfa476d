/*
 * Handles drops of field names onto one field list and scrolls that list while a drag rests near
 * its edges. During a drag, dragItemOver uses contains and canDrop to choose the cursor and the
 * drop feedback, and it passes the pointer to checkAutoScroll. On a drop, itemDropped rescans the
 * enclosing dialog, applies the target's copy, filter and size rules, then calls importData to
 * insert the names and finish to remove them from the list they came from. importData sets
 * mSwapFlag to tell itemDropped to skip finish. Autoscroll state is shared between checkAutoScroll
 * and the Swing timer callback actionPerformed, and both lock on this object.
 */
package com.obvezo.ui.swing.common.drag_drop;

import com.obvezo.framework.common.data.Field;
import com.obvezo.framework.common.data.FieldFilter;
import com.obvezo.ui.swing.common.field.FieldList;
import com.obvezo.ui.swing.common.field.MutableFieldListModel;
import com.obvezo.ui.swing.common.field.SourceFieldList;
import com.obvezo.ui.swing.common.field.TargetFieldList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.ListModel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Serves a single FieldList given at construction. Every screen point is converted into that
 * list's coordinates before it is compared with the list's geometry.
 */
public class FieldListDropListener implements IDropListener, ActionListener {
   
   // CONSTANTS
   private static final int AUTOSCROLL_INSET = 10;

   // PROPERTIES
   protected static Cursor sSwapCursor = null;
   protected FieldList mDropTarget = null;
   /**
    * Created on the first autoscroll check, not in the constructor. Once created, it is only
    * started and stopped, never rebuilt.
    */
   private javax.swing.Timer mTimer = null;
   /**
    * Target-list point where the pointer last rested. Null means no autoscroll is armed.
    * autoscroll moves it by each scroll step so it stays over the same content.
    */
   private Point mLastPosition = null;
   /**
    * Holds the visible rect grown by the insets, but its width and height fields store right and
    * bottom coordinates, as pointWithin expects.
    */
   private Rectangle mOuterRect = new Rectangle();
   private Rectangle mInnerRect = new Rectangle();
   private int mHysteresis = AUTOSCROLL_INSET;
	/**
	 * Result of the last canDrop made while the pointer was inside. It is not reset when the
	 * pointer leaves, so autoscroll checks can go on there.
	 */
	protected boolean mCanImport = false;
   /**
    * SourceFieldList found by the last dialog scan. If the list's top-level ancestor is not a
    * JDialog, the value kept from an earlier drop is used.
    */
   private SourceFieldList mSrcVarList;
	/**
	 * Names held by every TargetFieldList in the dialog, gathered before each drop. They are used
	 * to refuse moving a name from the source list that some target already holds.
	 */
	private Vector<String> mTargetVarsVector = new Vector<String>();
   /**
    * Set by importData when a single-slot target swapped its item with the source, since the swap
    * already updated both lists. itemDropped then skips finish and clears the flag.
    */
   protected boolean mSwapFlag = false;
   
   public FieldListDropListener(FieldList fieldList) {
      mDropTarget = fieldList;
      
   }
   
   public FieldList getTargetList() {
      return mDropTarget;
   }

   /**
    * Only list drags are handled, and any other adapter gets a null cursor. Inside the visible
    * rect, an accepted drop shows insertion feedback and a hand cursor, while a refused one clears
    * the feedback and shows the no-drop cursor. The border is highlighted while an accepted drag
    * is over the list or while the list has focus.
    */
   public Cursor dragItemOver(Point mouseLocation, DragDropAdapter dragSrcAdapter) {
      Cursor dropCursor = null;
		if (!(dragSrcAdapter instanceof ListDragAdapter)) {
			return dropCursor;
		}
		Point dropPoint = (Point) mouseLocation.clone();
      SwingUtilities.convertPointFromScreen(dropPoint, mDropTarget);
		boolean focusFlag = false;

      if (contains(mouseLocation)) {
			mCanImport = canDrop(dragSrcAdapter);
			if (mCanImport) {
				FieldList.TransferData tData = (FieldList.TransferData)dragSrcAdapter.getTransferData();
				String[] dragDataArray = (tData != null)?tData.getFieldNames():null;
				focusFlag = true;
				mDropTarget.showDropFeedback(dropPoint);
                if (mDropTarget instanceof TargetFieldList) {
                    dropCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
                } else {
                    dropCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
                }
			} else {
            mDropTarget.showDropFeedback(null);
            dropCursor = DragPane.getNoDropCursor();
			}
		} else {
         mDropTarget.showDropFeedback(null);
		}

		mDropTarget.getFocusHighlighter().setHighlightBorder(focusFlag || mDropTarget.hasFocus());

   
      if (mCanImport) {
         checkAutoScroll(dropPoint);
      }

      return dropCursor;
   }

   /**
    * Expects a screen point. The test is against the visible rect, so parts of the list that are
    * scrolled out of view do not count.
    */
   public boolean contains(Point p) {
      Point location = (Point) p.clone();
      SwingUtilities.convertPointFromScreen(location, mDropTarget);
      return mDropTarget.getVisibleRect().contains(location);
   }

   /**
    * Refuses drops on a disabled, hidden or non-drag list, and refuses data that is not
    * FieldList.TransferData or has no names. Non-target lists accept any names. A target list
    * needs every name to resolve in its own model and pass its filter. When the list has a limit
    * of one, more than one name is refused, and a one-for-one swap into a full slot checks only
    * that name.
    */
   public boolean canDrop(DragDropAdapter dropData) {
      boolean canImport = false;
      if (!mDropTarget.isEnabled() ||
         !mDropTarget.isShowing() ||
         !mDropTarget.isDragSupported()) {

         return canImport;
      }

      Object data = dropData.getTransferData();
      if (data instanceof FieldList.TransferData) {
         FieldList.TransferData tData = (FieldList.TransferData) data;
         String[] field_names = tData.getFieldNames();
         if ((field_names != null) && (field_names.length > 0)) {
            if (mDropTarget instanceof TargetFieldList) {
                if (field_names.length == 1 && mDropTarget.getFieldListModel().getSize() == 1 && mDropTarget.getMaxLimitOfList() == 1) {
                    Field field = mDropTarget.getFieldListModel().getField(field_names[0]);
                    return (field != null)?mDropTarget.getFieldListModel().getFieldFilter().include(field):false;
                } else {
                    if (field_names.length > 1 && mDropTarget.getMaxLimitOfList() == 1) {
                        return false;
                    } else {
                        canImport = true;
                        for (String fieldName : field_names) {
                            Field field = mDropTarget.getFieldListModel().getField(fieldName);
                            if (field != null && mDropTarget.getFieldListModel().getFieldFilter().include(field)) {
                            } else {
                                return false;
                            }
                        }
                    }
                }
            } else {
               canImport = true;
            }
         } else {
            canImport = false;
         }
      }
      return canImport;
   }

   /**
    * Appends to mTargetVarsVector without clearing it, so itemDropped makes a new vector before
    * scanning.
    */
   private void populateListVars(TargetFieldList tList) {
      for (int i = 0; i < tList.getFieldListModel().getSize(); i++) {
         mTargetVarsVector.add(tList.getFieldListModel().getElementAt(i));
      }
   }

   /**
    * Depth-first walk of the dialog's components. Field lists are not descended into, and when
    * several SourceFieldLists exist the last one found wins.
    */
   private void recursiveGetSrcList(Container cont) {

      for (Component possibleVarList : cont.getComponents()) {
         if (possibleVarList instanceof SourceFieldList) {
            mSrcVarList = (SourceFieldList) possibleVarList;
         }
         else {
            if (possibleVarList instanceof TargetFieldList) {
               populateListVars((TargetFieldList)possibleVarList);
            } else {
               if (possibleVarList instanceof Container) {
                  recursiveGetSrcList((Container) possibleVarList);
               }
            }
         }
      }
   }

	/**
	 * The dialog scan and the timer stop must come before the checks below, because the duplicate
	 * check reads mTargetVarsVector and a drop ends any autoscroll.
	 */
	public void itemDropped(DropEvent dEvt) {
        Component source = dEvt.getSource();
        Container topParent = mDropTarget.getTopLevelAncestor();
        if (topParent instanceof JDialog) {
           mTargetVarsVector = new Vector<String>();
           recursiveGetSrcList(topParent);
        }

		if (mLastPosition != null) {
			mLastPosition = null;
			if (mTimer != null) {
				mTimer.stop();
			}
		}

		mDropTarget.getFocusHighlighter().setHighlightBorder(mDropTarget.hasFocus());
		boolean canDrop = contains(dEvt.getDropLocation()) && canDrop(dEvt.getDragSourceAdapter());
		if (canDrop) {
			if (mDropTarget != null) {
				if (source instanceof FieldList) {
					final FieldList varList = (FieldList) source;

					Object data = dEvt.getTransferData();
					if (data == null) {
						return;
					}

					if (!(data instanceof FieldList.TransferData)) {
						assert false;
						return;
					}

					FieldList.TransferData tData = (FieldList.TransferData)data;
					String[] field_names = tData.getFieldNames();
					int[] sel_indices = tData.getSelectedIndices();
					ListModel model = mDropTarget.getFieldListModel();
					Point dropPoint = (Point)dEvt.getDropLocation().clone();
					SwingUtilities.convertPointFromScreen(dropPoint, mDropTarget);
					int idx = mDropTarget.locationToIndex(dropPoint);

					// A drop inside or right next to the dragged selection of the same list would
					// not move anything, so it is ignored.
					if (dropOnSource(varList, idx, sel_indices, dropPoint)) {
						return;
					}

					int len = model.getSize();

					// for dropping outside the list
					if (idx < 0) {
						// A negative index from locationToIndex means no row was hit, so the names
						// are appended at the end.
						idx = len;
					} else {
						// if dropping an item to the lower-half of a cell,
						// plus one item to insert after the cell:
						if (!mDropTarget.itemInUpperHalf(dropPoint)) {
							// Example: with 5 rows, a drop on the lower half of row 4 gives 5,
							// which is appended and stays within the clamp.
							idx++;
						}
						// avoid an IndexOutOfBoundException
						if (idx > len) {
							idx = len;
						}
					}

					// Target lists reject drops that conflict with copy mode, field filters or size limits
					if ((!(mDropTarget instanceof TargetFieldList)) || (((TargetFieldList) mDropTarget).isDataSource())) {
						assert true;
					} else {
						// Each refusal below hands focus back to the source list on the event
						// thread and returns without changing either list.
						if (source instanceof TargetFieldList) {
							if (mDropTarget.isCopyFields() && ((TargetFieldList) source).isCopyFields()) {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										varList.requestFocus();
									}
								});
								return;
							}
							// In a one-for-one swap, the target's current item goes back to the
							// source list, so the source's filter must accept that item.
							if (field_names.length == 1 && mDropTarget.getMaxLimitOfList() == 1) {
								if (mDropTarget.isCopyFields() && !((TargetFieldList) source).isCopyFields() && mDropTarget.getFieldListModel().getSize() > 0) {
									SwingUtilities.invokeLater(new Runnable() {
										public void run() {
											varList.requestFocus();
										}
									});
									return;
								} else {
									// Since the number of fields received can only be one and the target only accepts one field, 
									// retrieve the first element to work with.
									FieldFilter filter = ((TargetFieldList) source).getFieldListModel().getFieldFilter();
									if (filter != null && mDropTarget.getFieldListModel().getSize() > 0) {
										Field field = ((TargetFieldList) source).getFieldListModel().getField(((mDropTarget.getFieldListModel().getElementAt(0))));
										if (field != null && !filter.include(field)) {
											SwingUtilities.invokeLater(new Runnable() {
												public void run() {
													varList.requestFocus();
												}
											});
											return;
										}
									}
								}
							}
						} else {
							if (source instanceof SourceFieldList) {
								if (!(mDropTarget.isCopyFields())) {
									for (String element : field_names) {
										// A source-list field that any target in the dialog
										// already holds cannot be moved into a non-copying target
										// a second time.
										if (mTargetVarsVector.contains(element)) {
											SwingUtilities.invokeLater(new Runnable() {
												public void run() {
													varList.requestFocus();
												}
											});
											return;
										}
									}
								}
							}
						}

						if (mDropTarget.getMaxLimitOfList() != -1) {
							int targListSize = mDropTarget.getFieldListModel().getSize();
							// A limit of -1 means no limit. Apart from the single-item swap, the
							// count after the drop must stay within the limit. Example: with a
							// limit of 3 and 2 items held, dropping 2 names gives 4 and is
							// refused.
							if ((field_names.length != 1 || targListSize != 1 || mDropTarget.getMaxLimitOfList() != 1) && ((field_names.length + targListSize) > mDropTarget.getMaxLimitOfList())) {
								// Dropping these items would give the target list more items than it is allowed to hold
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										varList.requestFocus();
									}
								});
								return;
							}
						}
					}

					// importData inserts the names at idx, and finish then removes the originals
					// using the dragged rows' indices.
					importData(field_names, varList, idx);
					if (!mSwapFlag) {
						finish(varList, field_names.length, sel_indices, idx);
					}
					mSwapFlag = false;
				}
			}
		}
	}

   //============================================================================
   // Timer Code
   public synchronized void actionPerformed(ActionEvent evt) {
      // Runs on each timer tick. Scrolling happens only while the last pointer position lies
      // inside the outer region but outside the inner region shrunk by the hysteresis, which is a
      // band along the edges.
      updateAutoscrollRegion(mDropTarget);

      Rectangle innerCheck = (Rectangle) mInnerRect.clone();
      innerCheck.grow(-mHysteresis, -mHysteresis);
      if (mLastPosition != null) {
         if (pointWithin(mLastPosition, mOuterRect) && !pointWithin(mLastPosition, innerCheck)) {
            autoscroll(mDropTarget, mLastPosition);
         }
      }
   }

   private boolean pointWithin(java.awt.Point p, java.awt.Rectangle r) {
      // Edges are excluded, and r.width and r.height are read as right and bottom coordinates, as
      // updateAutoscrollRegion stores them in mOuterRect.
      return (p.x > r.x && p.y > r.y && p.x < r.width && p.y < r.height);
   }

   /**
    * Only a drop on the list being dragged from counts. The first and last selected indices bound
    * the selection. Example: with rows 2 and 3 selected, a drop on the lower half of row 1 or the
    * upper half of row 4 counts as on the source.
    */
   private boolean dropOnSource(FieldList varList, int index, int[] selections, Point dropPos) {
      if ((varList != mDropTarget) ||
         (selections == null)) {
         return false;
      }

      boolean onSource = true;
      if ((index < selections[0]) || (index > selections[selections.length - 1])) {
         onSource = false;

         boolean upperHalf = mDropTarget.itemInUpperHalf(dropPos);

         if (index == (selections[0] - 1)) {
            onSource = !upperHalf;
         } else if (index == (selections[selections.length - 1] + 1)) {
            onSource = upperHalf;
         }
      }

      return onSource;
   }

	protected void importData(String[] strDataArray, FieldList varList, int index) {
		// Sub-classes can make customization action.
		
		final int origIndex = index;
		// Reordering within one list. Names are inserted at the drop index, and finish later
		// removes the old rows. Source lists and data-source targets do not reorder.
		if (mDropTarget == varList) { // Rearrange 
			// Note: index variable is the index of the list item on which you drop the selected items. 
			if ((mDropTarget instanceof SourceFieldList) || ((TargetFieldList)mDropTarget).isDataSource()) {
				return;
			} else {
				boolean added;
				for (String element  : strDataArray) {
					// The index advances only when the insert succeeded, so the names that were
					// accepted stay together in order.
					added = mDropTarget.getFieldListModel().insertElementAt(element, index);
					if (added) {
						index++;
					}
				}
			}
		} else { // Dropping things from other lists to this one
			if ((mDropTarget instanceof TargetFieldList) && (!((TargetFieldList) mDropTarget).isDataSource())) {
                if (mDropTarget.getMaxLimitOfList() == 1) { // Move fields to text box
                    // Swap: the slot's current item is taken out and returned to the list the drag
                    // came from, and mSwapFlag stops finish from removing rows a second time.
                    if (mDropTarget.getFieldListModel().getSize() == 1) {
                        String targetItem = mDropTarget.getFieldListModel().getElementAt(0);
                        mDropTarget.getFieldListModel().removeElementAt(0);
                        if (varList instanceof SourceFieldList) {  // from SourceFieldList
                            if (!mDropTarget.isCopyFields()) {
                                varList.getFieldListModel().insertElementAt(targetItem, index);
                            }
                        } else {   // from other TargetFieldList
                            varList.getFieldListModel().removeElement(strDataArray[0]);
                            if (varList.getFieldListModel().findElementIndex(targetItem) == -1) {
                                varList.getFieldListModel().addElement(targetItem);
                            }
                        }
                        if (!mDropTarget.isCopyFields()) {
                            varList.getFieldListModel().removeElement(strDataArray[0]);
                        }
                        mSwapFlag = true;
                    } else {
                        // Empty copying slot: the name is put back into the dialog's source list
                        // if it is missing, so the source keeps its copy.
                        if (mDropTarget.isCopyFields() && (mSrcVarList != null) && (mSrcVarList.getFieldListModel().findElementIndex(strDataArray[0]) == -1)) {
                            mSrcVarList.getFieldListModel().insertElementAt(strDataArray[0], index);
                        }
                    }
                } else {
                    // A copying target receiving from a moving list puts any missing names back
                    // into the dialog's source list.
                    if (!varList.isCopyFields() && mDropTarget.isCopyFields() && (mSrcVarList != null)) { // Add fields to group box
                        for (String element  : strDataArray) {
                            if (mSrcVarList.getFieldListModel().findElementIndex(element) == -1) {
                                boolean added = mSrcVarList.getFieldListModel().insertElementAt(element, index);
                                if (added) {
                                    index++;
                                }
                            }
                        }
                    }
                }
                // The drop index is reset because the loop above may have advanced it while
                // inserting into the source list.
                index = origIndex;
				for (String element  : strDataArray) {
					// Without duplicates, names already present are skipped. A single-slot target
					// appends instead, since its drop index is not used.
					if ((((TargetFieldList) mDropTarget).isAllowDuplicates()) || (mDropTarget.getFieldListModel().findElementIndex(element) == -1)) {
						if (mDropTarget.getMaxLimitOfList() == 1) {
							mDropTarget.getFieldListModel().addElement(element);
						}
						else {
							mDropTarget.getFieldListModel().insertElementAt(element, index++);
						}
					}
				}

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						varList.clearSelection();
					}
				});
			} else if (!varList.isCopyFields()) {  // Drop fields from other Field lists to source list
				for (String element  : strDataArray) {
					mDropTarget.getFieldListModel().insertElementAt(element, index++);
				}
			}
		}
		
		// With duplicates allowed, selecting by name could pick an earlier copy, so the new rows
		// are selected by position. For origIndex 4 and three names, the rows selected are 4, 5
		// and 6.
		if ((mDropTarget instanceof TargetFieldList) && ((TargetFieldList)mDropTarget).isAllowDuplicates()) {
			final int[] selectedIndices = new int[strDataArray.length];
			for (int i=0; i<strDataArray.length; i++) {
			   selectedIndices[i] = origIndex+i;
			}
			mDropTarget.setSelectedIndices(selectedIndices); // select the elements dropped
		} else {
			mDropTarget.setSelection(strDataArray); // select the elements dropped
		}
		
		final FieldList mList = mDropTarget;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				mList.requestFocus();
			}
		});
	}

   /**
    * The first call inside the list records the pointer and creates the timer without starting it.
    * A later call within the hysteresis on both axes starts the timer, and a larger move stops it
    * and disarms. Example: resting at (100,50), a move to (105,58) keeps scrolling, while a move
    * to (120,50) disarms.
    */
   protected void checkAutoScroll(Point pt) {
      // Don't autoscroll source
      if (mDropTarget instanceof SourceFieldList) {
         return;
      }

      if (mDropTarget.getAutoscrolls()) {
         if (mLastPosition == null) {
            JComponent target = mDropTarget;
            if (target.contains(pt)) {
               mLastPosition = pt.getLocation();
               updateAutoscrollRegion(mDropTarget);

               // Lazy creation of Timer
               initPropertiesIfNecessary();
            }
         } else {
            synchronized (this) {
               if ((Math.abs(pt.x - mLastPosition.x) <= mHysteresis) && (Math.abs(pt.y - mLastPosition.y) <= mHysteresis)) {
                  if (!mTimer.isRunning()) {
                     mTimer.start();
                  }

                  mLastPosition = pt;
               } else {
                  if (mTimer.isRunning()) {
                     mTimer.stop();
                  }

                  mLastPosition = null;
               }
            }
         }
      }
   }

   /**
    * Recomputed on each tick because the visible rect changes as the list scrolls.
    */
   void updateAutoscrollRegion(javax.swing.JComponent c) {
      // The inner region is the visible rect of the list
      Rectangle visible = c.getVisibleRect();
      mInnerRect.setBounds(visible.x, visible.y, visible.width, visible.height);

      // Compute the insets; they are only added when the visible region
      // is large enough to hold them on both sides.
      Insets i = new Insets(0, 0, 0, 0);
      // Insets apply only to Scrollable components, and only on an axis at least 20 pixels long.
      if (c instanceof Scrollable) {
         int minSize = 20;
         if (visible.width >= minSize) {
            i.right = i.left = AUTOSCROLL_INSET;
         }

         if (visible.height >= minSize) {
            i.bottom = i.top = AUTOSCROLL_INSET;
         }
      }

      // Example: a visible rect of (0,40,200,100) gives an outer region of (-10,30), with right
      // and bottom at 210 and 150.
      mOuterRect.setBounds(visible.x - i.left,
         visible.y - i.top,
         visible.x + visible.width + i.right,
         visible.y + visible.height + i.bottom);
   }

   void autoscroll(javax.swing.JComponent c, java.awt.Point mouseScreen) {
      if (c instanceof Scrollable) {
         Scrollable s = (Scrollable) c;

         // Within the hysteresis of the top or bottom edge, the list scrolls one unit increment.
         // mLastPosition is shifted by the same amount so the pointer keeps its place against the
         // content.
         if (mouseScreen.y < (mInnerRect.y + mHysteresis)) {
            Rectangle vr = mDropTarget.getVisibleRect();
            int d = s.getScrollableUnitIncrement(vr, SwingConstants.VERTICAL, -1);
            c.scrollRectToVisible(new Rectangle(vr.x,
               vr.y - d,
               vr.width,
               d));

            mLastPosition.y -= d;
         } else if (mouseScreen.y > (mInnerRect.y + mInnerRect.height - mHysteresis)) {
            Rectangle vr = mDropTarget.getVisibleRect();
            int d = s.getScrollableUnitIncrement(vr, SwingConstants.VERTICAL, 1);
            c.scrollRectToVisible(new Rectangle(vr.x,
               vr.y + vr.height,
               vr.width,
               d));

            mLastPosition.y += d;
         }


         // Horizontal scrolling starts only once the pointer is past the inner rect itself, with
         // no hysteresis band.
         if (mouseScreen.x < mInnerRect.x) {
            int d = s.getScrollableUnitIncrement(mInnerRect, SwingConstants.HORIZONTAL, -1);
            c.scrollRectToVisible(new Rectangle(mInnerRect.x - d,
               mInnerRect.y,
               d,
               mInnerRect.height));

            mLastPosition.x -= d;
         } else if (mouseScreen.x > (mInnerRect.x + mInnerRect.width)) {
            int d = s.getScrollableUnitIncrement(mInnerRect, SwingConstants.HORIZONTAL, 1);
            c.scrollRectToVisible(new Rectangle(mInnerRect.x + mInnerRect.width,
               mInnerRect.y,
               d,
               mInnerRect.height));

            mLastPosition.x += d;
         }
      }
   }

   private void initPropertiesIfNecessary() {
      if (mTimer == null) {
         Integer initialDelay = 100;

         Integer timerDelay = 100;

         // Fires every 100 ms after a 100 ms first delay. Coalescing merges queued ticks so slow
         // scrolling does not pile them up.
         mTimer = new Timer(timerDelay.intValue(), this);
         mTimer.setCoalesce(true);
         mTimer.setInitialDelay(initialDelay.intValue());
      }
   }

	/**
	 * Removes the dragged rows from the list they came from. For a reorder in one list, indices
	 * after the drop point are shifted by the number inserted, which changes the passed array.
	 * Example: with selection {1,5}, a drop at 3 and 2 names, the indices become {1,7}.
	 */
	protected void finish(FieldList varList, int length, int[] indices, int dropIndex) {
		try {
			MutableFieldListModel model = varList.getFieldListModel();
			if ((length > 0) && (mDropTarget == varList)) {
				for (int index=0; index<indices.length; index++) {
					if (indices[index] > dropIndex) {
						indices[index] += length;
					}
				}
			}

			if (mDropTarget == varList) {
				if ((mDropTarget instanceof SourceFieldList) || ((TargetFieldList)mDropTarget).isDataSource()) {
					assert true;
				} else {
					// Removing from the highest index down keeps the lower indices valid while
					// rows disappear.
					for (int i=indices.length-1; i>=0; i--) {
					   model.removeElementAt(indices[i]);
					}
				}
			} else {
				// A target list that is not a data source always gives up its fields. Other lists
				// keep them when the drop target copies.
				if ((varList instanceof TargetFieldList) && (!((TargetFieldList)varList).isDataSource())) {
					for (int i=indices.length-1; i>=0; i--) {
					   model.removeElementAt(indices[i]);
					}
				} else {
					if (!mDropTarget.isCopyFields()) {
						for (int i=indices.length-1; i>=0; i--) {
						   model.removeElementAt(indices[i]);
						}
					}
				}
			}
		} catch(Exception ex) {
			// Any failure is only printed, so removals that had already been done stay in place.
			ex.printStackTrace();
		}
	}
}
