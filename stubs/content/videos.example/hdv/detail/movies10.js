{
 "desc": "The story of movie 10.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies10.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2010",
 "fromSiteName": "Tiger"
}
