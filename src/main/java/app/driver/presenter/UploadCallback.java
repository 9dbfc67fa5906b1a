/*
 * Reports one picture upload for an EvaluationPresenter. On success, the uploaded picture's id
 * goes to the view through showError. On failure, the view is given back the LocalMedia captured
 * at construction.
 */
package app.driver.presenter;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.luck.picture.lib.entity.LocalMedia;

import app.upload.UploadListener;

public class UploadCallback implements UploadListener
{

	public final EvaluationPresenter presenter;

	public final LocalMedia media;

	public UploadCallback(EvaluationPresenter presenter, LocalMedia media)
	{
		this.presenter = presenter;
		this.media = media;
	}

	@Override
	public void onUploadSuccess(UploadPictureInfo uploadPictureInfo, PictureInfo pictureInfo)
	{
		presenter.view.showError(pictureInfo.id);
	}

	@Override
	public void onUploadFailed(UploadPictureInfo uploadPictureInfo)
	{
		presenter.view.showSelectedMedia(media);
	}

}
