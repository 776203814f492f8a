/*
 * Supplies tooltip text, titles, images and property rows for user-management elements: Security,
 * VirtualSecurityWrapper, Role, User and Permission. Titles and images come from a
 * UsersManagementLabelProvider, and text comes from fixed messages or the role description. Only a
 * User gets properties, and its role names and long description are wrapped into lines of about 40
 * characters. It never builds its own tooltip: isProvidingOwnToolTipFor is false and
 * getProducedToolTipFor returns null.
 */
package org.branelia.ui.tooltips.providers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.branelia.model.user.Permission;
import org.branelia.model.user.Role;
import org.branelia.model.user.Security;
import org.branelia.model.user.User;
import org.branelia.ui.views.providers.UsersManagementLabelProvider;
import org.branelia.ui.views.providers.VirtualSecurityWrapper;

public class SecurityToolTipProvider extends AbstractToolTipProvider {

	private UsersManagementLabelProvider labelProvider = new UsersManagementLabelProvider();
	
	/**
	 * @see AbstractToolTipProvider#registerSupportedTypes()
	 */
	@Override
	protected void registerSupportedTypes() {
		// Runs inside the superclass constructor, before labelProvider is assigned, so it must
		// only touch supportedTypes.
		supportedTypes.add(Security.class);
		supportedTypes.add(VirtualSecurityWrapper.class);
		supportedTypes.add(Role.class);
		supportedTypes.add(User.class);
		supportedTypes.add(Permission.class);
	}

	/**
	 * @see IToolTipProvider#getProducedToolTipFor(Control, Object)
	 */
	@Override
	public ToolTip getProducedToolTipFor(Control parent, Object element) {
		return null;
	}

	@Override
	public Map<String, String> getProperties(Object element) {
		
		if(element instanceof User) {
			User u = (User) element;
			Map<String, String> properties = new LinkedHashMap<String, String>();
			
			// The insertion order of the LinkedHashMap fixes the row order: id, full name,
			// initials, email, phone, roles, description.
			properties.put(Messages.SecurityToolTipProvider_userId, u.getId());
			properties.put(Messages.SecurityToolTipProvider_fullname, u.getFullName());
			properties.put(Messages.SecurityToolTipProvider_initials, u.getInitials());
			properties.put(Messages.SecurityToolTipProvider_email, u.getEmail());
			properties.put(Messages.SecurityToolTipProvider_phone, u.getPhoneNumber());

			// wrapping the role names into lines of about 40 characters
			StringBuffer roles = new StringBuffer();
			StringBuffer roleLine = new StringBuffer();
			for(Role r : u.getRoles()) {
				// A line is closed only after it has reached 40 characters, so it can run past 40
				// by one name; for example, names of 30 and 15 characters make a 49-character
				// line, and a third role starts the next line.
				if(roleLine.length()<40)
					roleLine.append(r.getName() + ", ");
				else {
					roles.append(roleLine + "\n");
					roleLine = new StringBuffer();
					roleLine.append(r.getName() + ", ");
				}
			}
			roles.append(roleLine);
			// Removes the trailing ", " left after the last role; with no roles the buffer is
			// empty and an empty string is stored.
			if(roles.length()>1)
				properties.put(Messages.SecurityToolTipProvider_roles, roles.toString().substring(0, roles.length()-2));
			else
				properties.put(Messages.SecurityToolTipProvider_roles, roles.toString());
				
			
			// Descriptions under 40 characters are shown unchanged; longer ones are split on
			// spaces, newlines, backspaces and tabs and rebuilt with the same 40-character rule,
			// so their own line breaks are replaced.
			if(u.getDescription().length()>=40) {
				StringBuffer desc = new StringBuffer();
				StringBuffer descLine = new StringBuffer();
				
				StringTokenizer st = new StringTokenizer(u.getDescription(), " \n\b\t");
		        while (st.hasMoreTokens()) {
		        	String word = st.nextToken();
					if(descLine.length()<40)
						descLine.append(word + Messages.SecurityToolTipProvider_11);
					else {
						desc.append(descLine + "\n");
						descLine = new StringBuffer();
						descLine.append(word + Messages.SecurityToolTipProvider_11);
					}
		        }
		        if(descLine!=null)
		        	desc.append(descLine);
				properties.put(Messages.SecurityToolTipProvider_description, desc.toString());
			}
			else {
				properties.put(Messages.SecurityToolTipProvider_description, u.getDescription());
			}
			
			return properties;
		}
		else
			return null;
	}
	
	@Override
	public String getTitle(Object element) {
		// Whatever labelProvider returns, null included, becomes the title.
		String title = labelProvider.getText(element);
		if(title!=null)
			return title;
		
		return null;
	}

	/**
	 * @see IToolTipProvider#getToolTipDisplayDelayTime(Object)
	 */
	@Override
	public int getToolTipDisplayDelayTime(Object element) {
		return 200;
	}

	/**
	 * @see IToolTipProvider#getToolTipTimeDisplayed(Object)
	 */
	@Override
	public int getToolTipTimeDisplayed(Object element) {
		return 0;
	}

	/**
	 * @see IToolTipProvider#isProvidingOwnToolTipFor(Object)
	 */
	@Override
	public boolean isProvidingOwnToolTipFor(Object element) {
		return false;
	}

	@Override
	public String getText(Object element) {
		if(element instanceof Security) {
			Security s = (Security) element;
			if(s.getLoggedUser()==null)
				return Messages.SecurityToolTipProvider_securityTextNotLogged;
			else
				return Messages.SecurityToolTipProvider_securittyTextLogged;
		}
		else if(element instanceof VirtualSecurityWrapper) {
			// Only the USERS and ROLES wrappers have their own text; any other wrapper name falls
			// through to LabelProvider's text.
			if(((VirtualSecurityWrapper)element).getName().equals(VirtualSecurityWrapper.USERS))
				return Messages.SecurityToolTipProvider_usersText;
			else if(((VirtualSecurityWrapper)element).getName().equals(VirtualSecurityWrapper.ROLES))
				return Messages.SecurityToolTipProvider_rolesText;
		}
		else if(element instanceof Role) {
			return ((Role)element).getDescription();
		}
		else if(element instanceof User) {
			return Messages.SecurityToolTipProvider_userText;
		}
		else if(element instanceof Permission) {
			return Messages.SecurityToolTipProvider_permissionText;
		}
		
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		
		// When the users-management provider has no image, LabelProvider's image, null, is
		// returned.
		Image i = labelProvider.getImage(element);
		if(i!=null)
			return i;
		
		return super.getImage(element);
	}
	

	/**
	 * @see IToolTipProvider#getToolTipShift(Object)
	 */
	@Override
	public Point getToolTipShift(Object element) {
		return null;
	}
}
