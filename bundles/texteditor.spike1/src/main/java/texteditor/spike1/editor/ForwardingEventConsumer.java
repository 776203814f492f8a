/*
 * Fans each VerifyEvent out to the registered consumers in the order they were added, then to an
 * optional primary consumer, so the primary consumer handles the event after all the others have
 * processed it.
 */
package texteditor.spike1.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.IEventConsumer;
import org.eclipse.swt.events.VerifyEvent;

/**
 * an event consumer that forwards events to a list of event consumers.
 *
 */
public class ForwardingEventConsumer implements IEventConsumer{

    private List<IEventConsumer> consumers = new ArrayList<IEventConsumer>();
    private IEventConsumer primaryConsumer = null;
    
    public void addConsumer(IEventConsumer consumer){
        // Duplicates are ignored, so a consumer added twice still receives each event once.
        if(!consumers.contains(consumer))
            consumers.add(consumer);
    }
    
    public void removeConsumer(IEventConsumer consumer){
        if(consumers.contains(consumer))
            consumers.remove(consumer);
    }
    
    public void clearConsumerList(){
        consumers.clear();
    }
    
    public void processEvent(VerifyEvent event) {
        for (IEventConsumer cons : consumers) {
            cons.processEvent(event);            
        }
        if(primaryConsumer != null)
            primaryConsumer.processEvent(event);
    }
    
    /**
     * Held apart from the list: clearConsumerList leaves it set, and passing null removes it.
     */
    public void setPrimaryConsumer(IEventConsumer primaryConsumer) {
        this.primaryConsumer = primaryConsumer;
    }

}
