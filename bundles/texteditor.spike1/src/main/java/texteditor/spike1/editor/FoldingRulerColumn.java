/*
 * Shows folding annotations in a ruler beside the text and lets the user toggle them. setModel
 * narrows a composite annotation model to its structured-folding sub-model, and findAnnotation
 * maps a document line to the first folding annotation that starts on that line. The click, hover
 * and exit handlers all go through findAnnotation. A click toggles the annotation's expansion
 * state in the FoldingAnnotationModel, while mouse moves give the hovered expanded annotation a
 * range indication. fCurrentAnnotation is the state these handlers share, and every change to it
 * ends in a redraw when something visible changed.
 */
package texteditor.spike1.editor;

import java.util.Iterator;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.AnnotationRulerColumn;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.IAnnotationAccess;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModelExtension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * a ruler column for folding.
 *
 */
@SuppressWarnings("restriction")
public class FoldingRulerColumn extends AnnotationRulerColumn {

    /**
     * Annotation whose range indication is on because the pointer is over its first line; null
     * when none is highlighted.
     */
    private FoldingAnnotation fCurrentAnnotation;

    /**
     * Creates the folding ruler column for the given annotation model.
     *
     * @param annotationModel the annotation model to display
     * @param widthInChars the width of this ruler
     * @param annotationAccess the annotation access
     */
    public FoldingRulerColumn(IAnnotationModel annotationModel, int widthInChars,
            IAnnotationAccess annotationAccess) {
        super(annotationModel, widthInChars, annotationAccess);
    }

    /**
     * Creates the folding ruler column.
     *
     * @param widthInChars the width of this ruler
     * @param annotationAccess the annotation access
     */
    public FoldingRulerColumn(int widthInChars, IAnnotationAccess annotationAccess) {
        super(widthInChars, annotationAccess);
    }

    @Override
    protected void mouseClicked(int line) {
        // Drops the hover highlight and forgets the hovered annotation before toggling. The next
        // mouse move sets it again, and only if the annotation under the pointer is then expanded.
        clearCurrentAnnotation();
        FoldingAnnotation clickedAnnotation = findAnnotation(line);
        if (clickedAnnotation != null) {
            FoldingAnnotationModel foldingModel = (FoldingAnnotationModel) getModel();
            foldingModel.toggleExpansionState(clickedAnnotation);
        }
    }

    /**
     * Turns off the range indication of the hovered annotation and forgets it; the result tells
     * the caller whether anything changed and a redraw is needed.
     */
    private boolean clearCurrentAnnotation() {
        if (fCurrentAnnotation != null) {
            fCurrentAnnotation.setRangeIndication(false);
            fCurrentAnnotation = null;
            return true;
        }
        return false;
    }

    /**
     * Scans every annotation of the model and returns the first FoldingAnnotation whose position
     * starts on the given line. A line inside a folded block but below its first line matches
     * nothing; null comes back when there is no model or no match.
     */
    private FoldingAnnotation findAnnotation(int line) {
        IAnnotationModel model = getModel();
        if (model != null) {
            IDocument doc = getCachedTextViewer().getDocument();
            for (Iterator iter = model.getAnnotationIterator(); iter.hasNext();) {
                Object object = iter.next();
                if (object instanceof FoldingAnnotation) {
                    FoldingAnnotation fa = (FoldingAnnotation) object;
                    Position p = model.getPosition(fa);
                    // Positions with a negative offset or length are skipped instead of being
                    // mapped to a line.
                    if (p != null && p.getOffset() > -1 && p.getLength() > -1) {
                        try {
                            // Any exception while mapping the offset to a line is swallowed, and
                            // the annotation is treated as not matching.
                            int startLine = doc.getLineOfOffset(p.getOffset());
                            if (startLine != line) {
                                continue;
                            }
                            return fa;
                        }
                        catch (Exception e) {
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Control createControl(CompositeRuler parentRuler, Composite parentControl) {
        // The canvas built by the superclass gets the system list background color and the two
        // hover listeners.
        Control control = super.createControl(parentRuler, parentControl);
        Display display = parentControl.getDisplay();
        Color background = display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
        control.setBackground(background);
        control.addMouseTrackListener(new MouseTrackAdapter() {
            public void mouseExit(MouseEvent e) {
                // Redraws only when a highlight was actually removed.
                if (clearCurrentAnnotation()) {
                    redraw();
                }
            }
        });
        control.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent e) {
                boolean redraw = false;
                int line = toDocumentLineNumber(e.y);
                FoldingAnnotation hovered = findAnnotation(line);
                // Nothing happens while the pointer stays over the same annotation (or over no
                // annotation), so moving within a line causes no repeated redraws.
                if (hovered != fCurrentAnnotation) {
                    if (fCurrentAnnotation != null) {
                        // clear
                        fCurrentAnnotation.setRangeIndication(false);
                        redraw = true;
                    }
                    fCurrentAnnotation = hovered;
                    // A collapsed annotation is still remembered as hovered but gets no range
                    // indication.
                    if (fCurrentAnnotation != null && !fCurrentAnnotation.isCollapsed()) {
                        // set new
                        fCurrentAnnotation.setRangeIndication(true);
                        redraw = true;
                    }
                }
                if (redraw) {
                    redraw();
                }
            }
        });
        return control;
    }

    @Override
    protected boolean hasAnnotation(int line) {
        // A line counts as annotated only when a folding range starts on it.
        FoldingAnnotation annotation = findAnnotation(line);
        if (annotation != null) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean isPropagatingMouseListener() {
        return false;
    }

    @Override
    public void setModel(IAnnotationModel model) {
        // For an extension-capable model, only the sub-model attached under
        // FoldingSupport.STRUCTURED_FOLDING is shown; if none is attached, null is passed on and
        // findAnnotation then finds nothing.
        if (model instanceof IAnnotationModelExtension) {
            IAnnotationModelExtension modelExtension = (IAnnotationModelExtension) model;
            model = modelExtension.getAnnotationModel(FoldingSupport.STRUCTURED_FOLDING);
        }
        super.setModel(model);
    }

}
