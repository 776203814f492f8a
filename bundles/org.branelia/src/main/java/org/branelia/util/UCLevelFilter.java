package org.branelia.util;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.branelia.model.LevelEnum;
import org.branelia.model.usecase.UseCase;

public class UCLevelFilter {
	
	/*******************************************************************************
	 * Helper method - filter business level use cases
	 * 
	 * @param list 
	 * @return Entries from the supplied list that match the filter, returned in the same order
	 * that they appear in the reference list. 
	 ******************************************************************************/
	public static List<UseCase> filterBusinessLevel(EList<UseCase> list)
	{
		return filterLevel(list, LevelEnum.BUSINESS_LITERAL);
	}
	
	/*******************************************************************************
	 * Helper method - filter user level use cases
	 * 
	 * @param list 
	 * @return Entries from the supplied list that match the filter, returned in the same order
	 * that they appear in the reference list. 
	 ******************************************************************************/
	public static List<UseCase> filterUserLevel(EList<UseCase> list)
	{
		return filterLevel(list, LevelEnum.USER_LITERAL);
	}

	/*******************************************************************************
	 * Helper method - filter subfunction level user cases
	 * 
	 * @param list 
	 * @return Entries from the supplied list that match the filter, returned in the same order
	 * that they appear in the reference list. 
	 ******************************************************************************/
	public static List<UseCase> filterSubfunctionLevel(EList<UseCase> list)
	{
		return filterLevel(list, LevelEnum.SUBFUNCTION_LITERAL);
	}
	
	/*******************************************************************************
	 * Helper method - apply a LevelEnum filter on a list of use cases
	 * 
	 * @param list 
	 * @return Entries from the supplied list that match the filter, returned in the same order
	 * that they appear in the reference list. 
	 ******************************************************************************/
	protected static List<UseCase> filterLevel(EList<UseCase> list, LevelEnum level)
	{
		// A new list is always returned, so callers may change it without affecting the source
		// list.
		List<UseCase> result = new LinkedList<UseCase>();
		
		// A null level yields an empty list rather than an exception.
		if(level == null)
			return result;
		
		// A null list throws here. The result keeps the source order.
		for(UseCase uc : list)
		{
			// Use cases without a level are skipped and never match.
			if(uc.getLevel() == null)
				continue;
			
			// Levels are compared by enum value rather than by identity.
			if(uc.getLevel().getLevel().getValue() == level.getValue())
				result.add(uc);
		}
		
		return result;
	}
}
