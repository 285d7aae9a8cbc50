/*
 * Holds one part of a multipart upload in final fields: the file name, its bytes, the part's name
 * and its content type.
 */
package unnamed;

/** One file of a multipart upload. */
final class UploadFile
{
  final String fileName;
  final byte[] data;
  final String name;
  final String contentType;

  UploadFile(String fileName, byte[] data, String name, String contentType)
  {
    this.fileName = fileName;
    this.data = data;
    this.name = name;
    this.contentType = contentType;
  }
}
