-- medical-insurance zones: type 1 province, 2 city, 3 district; parent_code = code of the level above
CREATE TABLE IF NOT EXISTS ps_medical_insurance_zone (
  id INT NOT NULL AUTO_INCREMENT,
  code VARCHAR(32) NULL,
  name VARCHAR(64) NULL,
  parent_code VARCHAR(32) NULL,
  type INT NULL,
  PRIMARY KEY (id),
  KEY idx_insurance_zone_code (code),
  KEY idx_insurance_zone_parent (parent_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
